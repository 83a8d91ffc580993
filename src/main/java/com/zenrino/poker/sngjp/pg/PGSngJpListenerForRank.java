/*
 * Turns two SNG jackpot result messages into display text for a Callback. A bounty award message
 * has its StringEx parts resolved into lines and is passed on with a display time in whole
 * seconds. A rank message's cash, bounty, ticket and token amounts choose a rank title and one of
 * several localized templates, plus an optional bounty line; these are joined with newlines and
 * sent with a replay proposal when the server allows replay. The rank handler may also set the
 * rate-my-app profit flag. The StringEx resolver is built on first use and reused afterwards.
 */
package com.zenrino.poker.sngjp.pg;

import com.zenrino.context.AppContext;
import com.zenrino.core.ui.factory.NativeUtilityFactory;
import com.zenrino.lobby.vo.MtctBuyInType;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.sngjp.pg.vo.SngJpReplayProposalVo;
import com.zenrino.poker.utils.ToolBox;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.utils.CurrencyConverter;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.TimerUtils;
import com.google.common.base.Strings;

import common.StringEx;
import common.messages.CurrencyAmount;

import java.util.List;

import messages.SNGJPBountyAwardInfo;
import messages.SNGJPTournamentRankInfo;

public class PGSngJpListenerForRank extends BaseMessagesHandler
{
    private final AppContext appContext;
    /**
     * Formats the amounts in rank texts; bounty award text is resolved through StringExUtils,
     * which is built with NumberFormatter.EMPTY instead.
     */
    private final NumberFormatter formatter;
    private final Callback callback;
    /**
     * Null until the first call to stringExUtils().
     */
    private StringExUtils stringExUtils;

    public PGSngJpListenerForRank(AppContext appContext, NumberFormatter formatter, BaseMessageHandlerList list, Callback callback) {
        super(list);
        this.appContext = appContext;
        this.formatter = formatter;
        this.callback = callback;
    }

    @MessageHandlerTag
    private void onSNGJPBountyAwardInfo(SNGJPBountyAwardInfo info) {
        String bountyMessage = makeRankString(info.getBountyWinningMessage());
        // The display time is divided by TimerUtils.SECOND in integer arithmetic, so any remainder
        // below a full second is dropped.
        int timeToDisplayInSec = info.getTimeToDisplay() / (int) TimerUtils.SECOND;
        callback.onPlayerBountyMessage(this, bountyMessage, timeToDisplayInSec);
    }

    @MessageHandlerTag
    private void onSNGJPTournamentRankInfo(SNGJPTournamentRankInfo info) {
        int rank = info.getRank();
        String message = "";
        final CurrencyAmount winAmount = info.getWinAmount();
        final CurrencyAmount bountyAmount = info.getBountyAmount();
        final CurrencyAmount ticketValue = info.getTicketValue();
        final CurrencyAmount tournamentTokens = info.getTournamentTokens();

        // A null amount counts as zero; any one positive amount makes the player a winner, which
        // picks the title wording that goes with a prize.
        final boolean isWinner = (winAmount != null && winAmount.getAmount() > 0)
                || (bountyAmount != null && bountyAmount.getAmount() > 0)
                || (ticketValue != null && ticketValue.getAmount() > 0)
                || (tournamentTokens != null && tournamentTokens.getAmount() > 0);

        String title = isWinner ? rankStringWithAmountForRank(rank) : rankStringForRank(rank);

        boolean isProfit = false;
        // The profit flag is set only when the rate-my-app popup is enabled and the flag is not
        // already set, so a flag that is already true is not changed here.
        boolean isPlayerWinner = (winAmount != null && winAmount.getAmount() > 0)
                              || (bountyAmount != null && bountyAmount.getAmount() > 0)
                              || (ticketValue != null && ticketValue.getAmount() > 0)
                              || (tournamentTokens != null && tournamentTokens.getAmount() > 0);
        isProfit = isPlayerWinner;
        if ( NativeUtilityFactory.instance().isEnableRateMyAppPopUp()
                && !NativeUtilityFactory.instance().isPlayerProfit()) {

            NativeUtilityFactory.instance().setPlayerProfit(isProfit);
        }


        // Stays empty unless cash won is positive; the templates that use it below are reached
        // only when wonAmount > 0.
        String totalWonFormatted = "";
        String wonFormatted = null;
        long wonAmount = 0;
        // Each amount block leaves its long at 0 and its formatted string null when the amount is
        // missing or not positive; later branches test the longs.
        if (winAmount != null && winAmount.getAmount() > 0) {
            wonFormatted = formatter.format(winAmount.getAmount());
            wonAmount = winAmount.getAmount();
        }

        String formattedBounty = null;
        long bounty = 0;
        // formattedBounty already carries the bounty label, unlike formattedTourneyDollar and
        // totalWonFormatted.
        if (bountyAmount != null && bountyAmount.getAmount() > 0) {
            // The bounty amount is formatted and joined to the bounty label.
            formattedBounty = formatter.format(bountyAmount.getAmount()) + " "  + ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_filter_button_bounty);
            bounty = bountyAmount.getAmount();
        }

        long ticket = 0;
        if (ticketValue != null && ticketValue.getAmount() > 0) {
            ticket = ticketValue.getAmount();
        }

        long tourneyDollar = 0;
        String formattedTourneyDollar = null;
        if (tournamentTokens != null && tournamentTokens.getAmount() > 0) {
            formattedTourneyDollar = formatter.format(tournamentTokens.getAmount());
            tourneyDollar = tournamentTokens.getAmount();
        }

        // The cash total includes the bounty: win 500 and bounty 100 format as 600. This is the
        // base message; the ticket and token branches below may replace it.
        if (wonAmount > 0) {
            totalWonFormatted = formatter.format(wonAmount + bounty);
            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_amount), totalWonFormatted);
        }

        // ticket type 1 is a ticket, 2 is a package
        if (!(ticket <= 0) && !(tourneyDollar > 0)) {
            String ticketValueString = formatter.format(ticket) + " " + ticketValueFromTicketType(info.getTicketType());
            // With cash, the total is used when a bounty was also won and the cash alone
            // otherwise. With a bounty but no cash, the ticket or package text pairs the ticket
            // with the labelled bounty: ticket 50 of type 1 and bounty 20 give "50 <ticket label>"
            // and "20 <bounty label>". Ticket types other than 1 or 2 leave the message unchanged.
            if (wonAmount > 0 || bounty > 0) {
                if (info.getTicketType() == 1) {
                    if (wonAmount > 0 && bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_ticket_and_cash), ticketValueString, totalWonFormatted);
                    } else if (wonAmount > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_ticket_and_cash), ticketValueString, wonFormatted);
                    } else if (bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_tourney_dollar_with_ticket), ticketValueString, formattedBounty);
                    }

                } else if (info.getTicketType() == 2) {
                    if (wonAmount > 0 && bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_package_and_cash), ticketValueString, totalWonFormatted);
                    } else if (wonAmount > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_package_and_cash), ticketValueString, wonFormatted);
                    } else if (bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_tourney_dollar_with_package), ticketValueString, formattedBounty);
                    }

                }

            } else if (info.getTicketType() == 1) {
                message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_ticket), ticketValueString);

            } else if (info.getTicketType() == 2) {
                message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_package), ticketValueString);
            }
        }
        // Whenever tokens are positive this branch replaces any earlier message; with no cash and
        // no bounty it uses the labelled token string.
        if (tourneyDollar > 0) {
            String tourneyDollarString = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_tournament_dollar);
            String tournementDollars = formatter.format(tourneyDollar) + " " + tourneyDollarString;
            String ticketValueString = formatter.format(ticket) + " " + ticketValueFromTicketType(info.getTicketType());

            if (wonAmount <= 0 && bounty <= 0) {
                if (ticket > 0) {
                    if (info.getTicketType() == 1) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_tourney_dollar_with_ticket), ticketValueString, tournementDollars);
                    } else if (info.getTicketType() == 2) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_tourney_dollar_with_package), ticketValueString, tournementDollars);
                    }
                } else {
                    message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollars), ticketValueString, tournementDollars);
                }
            } else {
                // With cash or a bounty, a ticket selects type-specific templates; without a
                // ticket, the same templates as type 2 are used whatever the ticket type.
                if (ticket > 0) {
                    if (info.getTicketType() == 1) {
                        if (wonAmount > 0 && bounty > 0) {
                            // These texts take the formatted token count. The token texts without
                            // cash or bounty use the labelled tournementDollars.
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollar_and_cash), ticketValueString, totalWonFormatted, formattedTourneyDollar);
                        } else if (wonAmount > 0) {
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollar_and_cash), ticketValueString, wonFormatted, formattedTourneyDollar);
                        } else if (bounty > 0) {
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollar_with_ticket_and_bounty), ticketValueString, formattedTourneyDollar, formattedBounty);
                        }

                    } else if (info.getTicketType() == 2) {
                        if (wonAmount > 0 && bounty > 0) {
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_cash_and_tourney_dollar), ticketValueString, totalWonFormatted, formattedTourneyDollar);
                        } else if (wonAmount > 0) {
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_cash_and_tourney_dollar), ticketValueString, wonFormatted, formattedTourneyDollar);
                        } else if (bounty > 0) {
                            message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollar_and_bounty), ticketValueString, formattedTourneyDollar, formattedBounty);
                        }

                    }

                } else {
                    if (wonAmount > 0 && bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_cash_and_tourney_dollar), ticketValueString, totalWonFormatted, formattedTourneyDollar);
                    } else if (wonAmount > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_cash_and_tourney_dollar), ticketValueString, wonFormatted, formattedTourneyDollar);
                    } else if (bounty > 0) {
                        message = String.format(ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_win_with_tourney_dollar_and_bounty), ticketValueString, formattedTourneyDollar, formattedBounty);
                    }
                }
            }

        }
        // The bounty line uses the "including bounty" wording when cash was also won, and shows
        // the bounty amount without a label.
        String bountyText = null;
        if (bounty > 0) {
            String bountyWon = winAmount != null && winAmount.getAmount() > 0
                    ? ResourcesManager.getString(RR_basepokerapp.string.sng_jp_byu_in_you_won_include_bounty)
                    : ResourcesManager.getString(RR_basepokerapp.string.sng_jp_byu_in_you_won_bounty);
            bountyText = String.format(bountyWon, formatter.format(bounty));
        }


        SngJpReplayProposalVo vo;
        // The converter is CurrencyConverter.EMPTY when no FX details came with the message.
        if (info.getReplayAllowed()) {
            final CurrencyConverter converter = info.getFxDetails() == null ? CurrencyConverter.EMPTY : ToolBox.converterForFXRateDetails(appContext, info.getFxDetails());

            // Ticket-only wins over ticket availability; cash-or-ticket needs an available ticket,
            // and cash alone is the default.
            final MtctBuyInType buyInType = info.getTicketOnly() ? MtctBuyInType.TICKET_ONLY : info.getTicketAvailable() ? MtctBuyInType.CASH_OR_TICKET : MtctBuyInType.CASH;
            vo = new SngJpReplayProposalVo(buyInType, info.getAccountBalance(), info.getTicketAvailable(), info.getTicketOnly(), converter);

            // A ticket-only replay with no ticket cannot be bought, so no proposal is offered.
            if (buyInType == MtctBuyInType.TICKET_ONLY && !info.getTicketAvailable()) {
                vo = null;
            }
        } else {
            vo = null;
        }

        // A null title becomes empty so the appends below do not yield "null"; the result reads
        // like "title\nmessage\nbounty line", with missing parts left out.
        if (Strings.isNullOrEmpty(title)) {
            title = "";
        }

        if (!Strings.isNullOrEmpty(message)) {
            title += "\n" + message;
        }

        if (!Strings.isNullOrEmpty(bountyText)) {
            title += "\n" + bountyText;
        }

        // A null vo tells the callback that no replay is offered.
        callback.onPlayerFinishedWithReplayProposal(this, title, vo);
    }

    /**
     * Ranks 1 to 4 have their own texts; every other rank uses the generic finished text.
     */
    private String rankStringForRank(int rank) {
        if (rank == 1) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished_first);
        } else if (rank == 2) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished_second);
        }  else if (rank == 3) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished_third);
        }  else if (rank == 4) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished_forth);
        }
        return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished);
    }

    /**
     * Prize wording for ranks 1 to 4; other ranks fall back to the same generic text as
     * rankStringForRank.
     */
    private String rankStringWithAmountForRank(int rank) {
        if (rank == 1) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_winner);
        } else if (rank == 2) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_second_place);
        } else if (rank == 3) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_third_place);
        } else if (rank == 4) {
            return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_replay_forth_place);
        }
        return ResourcesManager.getString(RR_basepokerapp.string.sng_jp_you_finished);
    }

    /**
     * Unknown ticket types give an empty label, so the ticket string is just the number and a
     * trailing space.
     */
    private String ticketValueFromTicketType(int ticketType) {
        String ticketValue = "";
        if (ticketType == 1) {
            ticketValue = ResourcesManager.getString(RR_basepokerapp.string.common_ticket);
        } else if (ticketType == 2) {
            ticketValue = ResourcesManager.getString(RR_basepokerapp.string.common_package);
        }
        return ticketValue;
    }

    /**
     * Chunks are joined with a newline between each pair; a null chunk adds nothing, but its
     * separator is still added, so blank lines can appear. An empty list gives "".
     */
    protected String makeRankString(List<StringEx> stringExes) {
        int stringExsSize = stringExes.size();
        StringExUtils stringExUtils = stringExUtils();
        String res = "";
        for (int i = 0; i < stringExsSize; i++) {
            StringEx stringEx = stringExes.get(i);
            String chunk = stringExUtils.makeString(stringEx);
            if (chunk != null) res += chunk;
            if (i < stringExsSize - 1) res += "\n";
        }
        return res;
    }

    /**
     * Built on first use from the session's MTCT StringEx resolver with NumberFormatter.EMPTY,
     * then reused.
     */
    protected StringExUtils stringExUtils() {
        if (stringExUtils == null) {
            stringExUtils = new StringExUtils(
                    appContext, appContext.sessionState().backendDataState().stringExResolverMtct(), NumberFormatter.EMPTY, true);
        }
        return stringExUtils;
    }

    /**
     * Receives the results of both handlers; the sender is passed along with each call.
     */
    public interface Callback {
        void onPlayerBountyMessage(PGSngJpListenerForRank sender, String bountyMessage, int timeToDisplayInSec);
        void onPlayerFinishedWithReplayProposal(PGSngJpListenerForRank sender, String message, SngJpReplayProposalVo vo);
    }
}
