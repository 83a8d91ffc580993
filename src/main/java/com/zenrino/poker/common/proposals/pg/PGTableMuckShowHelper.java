/*
 * Links the server's show-cards options with the table's muck/show proposals: incoming
 * ShowCardsOptions go to the listeners registered in the proposal center, and the user's choices
 * and the auto-muck setting go back as request messages. The constructor adds its listener to the
 * center's shared list, so each new instance adds one more entry. When an option arrives it also
 * records in the shared ShowVo which kind was offered, which PGTableChatHelper reads when building
 * show text.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.common.proposals.state.TableActionGamePlayMuckShowOptionsProposalState;
import com.zenrino.poker.common.proposals.state.vo.TableActionGamePlayShowDontShowOptionsProposalState;
import com.zenrino.poker.table.ui.proposal.TableActionProposalCenter;
import com.zenrino.utils.LoggerD;

import messages.RequestMuckLosingHandOff;
import messages.RequestMuckLosingHandOn;
import messages.ResponseShowCardsOptionDontShow;
import messages.ResponseShowCardsOptionMuck;
import messages.ResponseShowCardsOptionShow;
import messages.ShowCardsOptions;

public class PGTableMuckShowHelper extends BaseMessagesHandler  {

    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());
    /**
     * Option ids compared with ShowCardsOptions.getShowCardsOptionId(): MUCK_SHOW is matched to
     * muck/show proposal listeners, SHOW_DONT_SHOW to show/don't-show ones.
     */
    private final int MUCK_SHOW =701;
    private final int SHOW_DONT_SHOW = 702;

    TableActionProposalCenter center;


    public interface Listner {
        void onPGShowMuckOptionCards(PGTableMuckShowHelper source, boolean show,long timeout);
        void onPGAutoMuckShowHandsStatus(PGTableMuckShowHelper source, boolean value);


    }

    public PGTableMuckShowHelper(final BaseMessageHandlerList baseMessageHandlerList,
                                 Listner listenerPGTableMuckShowHelper,
                                 TableActionProposalCenter sourceListner) {
        super(baseMessageHandlerList);
        this.center = sourceListner;
        this.center.getmuckShowListener().add(listenerPGTableMuckShowHelper);
    }


    /**
     * The flag picks between two distinct request types rather than carrying a value in one
     * message.
     */
    public void AutoMuckClick(boolean muckShow){
        if(muckShow)
            send(new RequestMuckLosingHandOn());
        else
            send(new RequestMuckLosingHandOff());

    }



    @MessageHandlerTag
    protected void onRequestShowCardsOptions(ShowCardsOptions options) {

        long timeout = options.getTimeOut();
        if (center.getmuckShowListener() != null) {
            // Each listener is tested against both ids, so it is notified only when its proposal
            // type matches the received id; showCards is set to 1 or 2 before the call so it is
            // already in place. Listeners of any other type are skipped, and an id matching
            // neither constant notifies no one.
            for (Listner listener : center.getmuckShowListener()) {
                if (listener instanceof TableActionGamePlayMuckShowOptionsProposalState && options.getShowCardsOptionId() == MUCK_SHOW) {
                    BaseMessagesHandler.ShowVo.setShowCards(1);
                    listener.onPGShowMuckOptionCards(this, true,timeout);
                }
                if (listener instanceof TableActionGamePlayShowDontShowOptionsProposalState && options.getShowCardsOptionId() == SHOW_DONT_SHOW) {
                    BaseMessagesHandler.ShowVo.setShowCards(2);
                    listener.onPGShowMuckOptionCards(this, true,timeout);
                }
            }

        }
    }

    public void muckClicked() {
        ResponseShowCardsOptionMuck refuseShowCards = new ResponseShowCardsOptionMuck();
        send(refuseShowCards);

    }

    public void showClicked() {
        ResponseShowCardsOptionShow showCards = new ResponseShowCardsOptionShow();
        send(showCards);

    }

    public void dontshowClicked(){
        ResponseShowCardsOptionDontShow dontShow = new ResponseShowCardsOptionDontShow();
        send(dontShow);

    }
}
