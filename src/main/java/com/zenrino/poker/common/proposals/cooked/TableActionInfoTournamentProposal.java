/*
 * Table-info proposal for a tournament that adds lobby tournament details, a bounty type and
 * multi-day and flighted data to the base table-info fields. It offers three responses the table
 * can send back to the listener: a players page request, a tables page request and a rebuy/add-on
 * request. Each response carries only a reference to this proposal, plus a page number for the two
 * paged kinds. The response types carry no kind field, so a listener tells them apart by their
 * class.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentDataVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabFlightedVo;
import com.zenrino.lobby.mtct_details.vo.LobbyDetailsTournamentTabMultiDayVo;
import com.zenrino.lobby.vo.MtctBountyType;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.Collection;

public class TableActionInfoTournamentProposal
        extends BaseTableInfoProposal
{
    private LobbyDetailsTournamentDataVo tournamentDataVo;
    private MtctBountyType mtctBountyType;
    private LobbyDetailsTournamentTabMultiDayVo multiDayVo;
    private final LobbyDetailsTournamentTabFlightedVo flightedDataVo;



    /**
     * Every argument is stored as given, without null checks, so the getters for tournament,
     * bounty, multi-day and flighted data return null whenever null was passed.
     */
    public TableActionInfoTournamentProposal(String proposalId, BaseTableInfoDataVo baseTableInfoDataVo,
                                             Collection<TableInfoMenuItem> menuItemVos,
                                             LobbyDetailsTournamentDataVo tournamentDataVo,
                                             MtctBountyType mtctBountyType,
                                             boolean showQuit,
                                             LobbyDetailsTournamentTabMultiDayVo multiDayVo,
                                             LobbyDetailsTournamentTabFlightedVo flightedDataVo,
                                             ITableActionResponse.Listener responseListener) {
        super(proposalId, baseTableInfoDataVo, menuItemVos, showQuit, responseListener);
        this.tournamentDataVo = tournamentDataVo;
        this.mtctBountyType = mtctBountyType;
        this.multiDayVo = multiDayVo;
        this.flightedDataVo = flightedDataVo;
    }

    public LobbyDetailsTournamentDataVo getTournamentDataVo() {
        return tournamentDataVo;
    }

    public MtctBountyType getMtctBountyType() {
        return mtctBountyType;
    }

    public LobbyDetailsTournamentTabMultiDayVo getMultiDayVo() {
        return multiDayVo;
    }

    public LobbyDetailsTournamentTabFlightedVo getFlightedDayVo() {
        return flightedDataVo;
    }

    /**
     * The page number is passed through unchecked; its starting value and range are set by
     * whatever code builds and reads the request.
     */
    public ITableActionResponse makePlayersResponse(int page) {
        return new PlayersResponse(this, page);
    }

    public ITableActionResponse makeTablesResponse(int page) {
        return new TablesResponse(this, page);
    }

    /**
     * Carries nothing beyond the proposal reference, so its class alone signals the rebuy/add-on
     * request.
     */
    public ITableActionResponse makeRebuyAddonResponse() {
        return new RebuyAddonResponse(this);
    }

    /**
     * Unlike the two paged responses, this one has no getters apart from originalProposal().
     */
    public static class RebuyAddonResponse implements ITableActionResponse {

        private final ITableActionProposal originalProposal;

        public RebuyAddonResponse(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /**
     * Has the same shape as PlayersResponse, so only the class distinguishes a tables-page request
     * from a players-page request.
     */
    public static class TablesResponse implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final int page;

        public TablesResponse(ITableActionProposal originalProposal, int page) {
            this.originalProposal = originalProposal;
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /**
     * Built by makePlayersResponse with the page the user asked for; a handler should test for
     * this class before reading getPage().
     */
    public static class PlayersResponse implements ITableActionResponse {

        private final ITableActionProposal originalProposal;
        private final int page;

        public PlayersResponse(ITableActionProposal originalProposal, int page) {
            this.originalProposal = originalProposal;
            this.page = page;
        }

        public int getPage() {
            return page;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }
}
