/*
 * A table-info proposal that carries the table's base data, the states of the menu buttons and a
 * hide-menu flag. It also acts as a factory for the typed responses the UI sends back. Each make*
 * method wraps this proposal in a small response subclass, so a listener can get the original
 * proposal through originalProposal() and branch on the response's concrete class. All fields are
 * final and set once by the package-private constructor, so only code in this package can create
 * proposals.
 */
package com.zenrino.poker.common.proposals.cooked;

import com.zenrino.poker.common.proposals.events.TableInfoSettingsDataChangedVo;
import com.zenrino.poker.common.proposals.state.vo.BaseTableInfoDataVo;
import com.zenrino.poker.table.ui.proposal.ITableActionProposal;
import com.zenrino.poker.table.ui.proposal.ITableActionResponse;
import com.zenrino.poker.table.ui.proposal.TableActionProposalType;
import com.zenrino.poker.tableinfo.ids.TableInfoMenuItemTag;
import com.zenrino.poker.tableinfo.vo.TableInfoMenuItem;

import java.util.Collection;

public class BaseTableInfoProposal implements ITableActionProposal {
    private final String proposalId;
    private final ITableActionResponse.Listener listener;
    private final BaseTableInfoDataVo baseData;
    private final Collection<TableInfoMenuItem> buttonsState;
    private final boolean hideMenu;

    /**
     * buttonsState is stored as given, so changes the caller later makes to that collection show
     * through getButtonStates.
     */
    BaseTableInfoProposal(String proposalId, BaseTableInfoDataVo baseData, Collection<TableInfoMenuItem> buttonsState, boolean hideMenu, ITableActionResponse.Listener listener) {
        this.proposalId = proposalId;
        this.listener = listener;
        this.baseData = baseData;
        this.buttonsState = buttonsState;
        this.hideMenu = hideMenu;
    }

    @Override
    public String getProposalId() {
        return proposalId;
    }

    @Override
    public TableActionProposalType getType() {
        // Fixed whatever the constructor arguments are: every instance reports POKER_TABLE_INFO.
        return TableActionProposalType.POKER_TABLE_INFO;
    }

    @Override
    public ITableActionResponse.Listener getResponseListener() {
        return listener;
    }

    public BaseTableInfoDataVo getBaseData() {
        return baseData;
    }

    public Collection<TableInfoMenuItem> getButtonStates() {
        return buttonsState;
    }

    /**
     * The settings delta is held unchanged by the Response and read back through
     * getSettingsDeltaVo.
     */
    public ITableActionResponse makeResponse(TableInfoSettingsDataChangedVo settingsVo) {
        return new Response(this, settingsVo);
    }

    public ITableActionResponse makeLeaveResponse() {
        return new LeaveResponse(this);
    }


    public ITableActionResponse makeSitInResponse() {
        return new SitInResponse(this);
    }

    public ITableActionResponse makeSitOutResponse() {
        return new SitOutResponse(this);
    }

    public ITableActionResponse makeButtonResponse(TableInfoMenuItemTag buttonTag) {
        return new ButtonResponse(this, buttonTag);
    }

    /**
     * Unlike makeButtonResponse, the tag here is an untyped Object, so the receiver must know
     * which type to cast it to.
     */
    public ITableActionResponse makeRegulationButtonResponse(Object buttonTag) {
        return new RegulationButtonResponse(this, buttonTag);
    }

    public ITableActionResponse makeDealMakingButtonResponse() {
        return new DealMakingButtonResponse(this);
    }

    /**
     * The isExpanded argument is stored as StateResponse's isActive, so isActive() returns the
     * expanded flag and getTag() returns the state.
     */
    public ITableActionResponse makeStateResponse(int state, boolean isExpanded) {
        return new StateResponse(this, state, isExpanded);
    }

    public boolean getHideMenu() {
        return hideMenu;
    }

    /*------------------------------------------------------------------------------------------------------------*/

    public static class Response extends BaseResponse {
        /**
         * Not final like the other response fields, but nothing in this class changes it after
         * construction.
         */
        private TableInfoSettingsDataChangedVo settingsDeltaVo;

        public Response(ITableActionProposal proposal, TableInfoSettingsDataChangedVo settingsDeltaVo) {
            super(proposal);
            this.settingsDeltaVo = settingsDeltaVo;
        }

        public TableInfoSettingsDataChangedVo getSettingsDeltaVo() {
            return settingsDeltaVo;
        }
    }

    /**
     * Carries no data: the leave choice is told by the response class alone. The same holds for
     * SitInResponse, SitOutResponse and DealMakingButtonResponse.
     */
    public static class LeaveResponse extends BaseResponse {
        LeaveResponse(ITableActionProposal proposal) {
            super(proposal);
        }
    }


    public static class SitInResponse extends BaseResponse {
        SitInResponse(ITableActionProposal proposal) {
            super(proposal);
        }
    }

    public static class SitOutResponse extends BaseResponse {
        SitOutResponse(ITableActionProposal proposal) {
            super(proposal);
        }
    }

    public static class ButtonResponse extends BaseResponse {
        private final TableInfoMenuItemTag buttonTag;

        ButtonResponse(ITableActionProposal proposal, TableInfoMenuItemTag buttonTag) {
            super(proposal);
            this.buttonTag = buttonTag;
        }

        public TableInfoMenuItemTag getButtonTag() {
            return buttonTag;
        }
    }

    public static class RegulationButtonResponse extends BaseResponse {
        private final Object buttonTag;

        RegulationButtonResponse(ITableActionProposal proposal, Object buttonTag) {
            super(proposal);
            this.buttonTag = buttonTag;
        }

        public Object getButtonTag() {
            return buttonTag;
        }
    }

    public static class DealMakingButtonResponse extends BaseResponse {
        DealMakingButtonResponse(ITableActionProposal proposal) {
            super(proposal);
        }
    }

    public static class StateResponse extends BaseResponse {
        private final int tag;
        private final boolean isActive;

        StateResponse(ITableActionProposal proposal, int tag, boolean isExpanded) {
            super(proposal);
            this.tag = tag;
            this.isActive = isExpanded;
        }

        public boolean isActive() {
            return isActive;
        }

        public int getTag() {
            return tag;
        }
    }

    /**
     * Shared base that holds the originating proposal. It is private, so outside code sees the
     * public subclasses only through their own types or through ITableActionResponse.
     */
    private static class BaseResponse implements ITableActionResponse {
        private final ITableActionProposal originalProposal;

        BaseResponse(ITableActionProposal originalProposal) {
            this.originalProposal = originalProposal;
        }

        @Override
        public ITableActionProposal originalProposal() {
            return originalProposal;
        }
    }

    /*------------------------------------------------------------------------------------------------------------*/

}
