/*
 * Listens for chat messages from the server, turns results and show-cards messages into display
 * strings, and hands them to one listener as a ChatResultsVo. Text comes from StringEx templates
 * resolved through the app context, and other players' names are replaced by "Player" plus their
 * seat number when masking applies. When the shared ShowVo holds a show message, output is built
 * from it (muck/show wording, two cards, hand strength) and ShowVo is reset after delivery. Other
 * chat types are dropped, and cancel stops delivery by clearing the listener.
 */
package com.zenrino.poker.common.proposals.pg;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessageHandlerList;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.pg.data.PGPokerData;
import com.zenrino.poker.pg.handlers.cashtable.PGJoinTableHelper;
import com.zenrino.poker.table.controller.BaseTableController;
import com.zenrino.poker.table.ui.impl.pokeractioncontainer.handlers.infoontable.PokerActionInfoOnTableHandler;
import com.zenrino.poker.vo.PokerChatEventType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.trackers.impl.Tracker;
import com.zenrino.utils.LoggerD;
import com.zenrino.utils.NumberFormatter;

import common.StringEx;

import java.util.Iterator;
import java.util.Vector;

import messages.Chat;

public class PGTableChatHelper extends BaseMessagesHandler {

    public static class ChatVo {
        public final PokerChatEventType eventType;

        public ChatVo(PokerChatEventType PokerChatEventType) {
            this.eventType = PokerChatEventType;
        }

    }

    /**
     * messages holds the display lines in order; handNo is taken from the hand number currently
     * shown on the table.
     */
    public static class ChatResultsVo extends ChatVo {
        public final String[] messages;

        public final String handNo;

        public ChatResultsVo(PokerChatEventType PokerChatEventType, String handNo, String[] msg) {
            super(PokerChatEventType);
            this.handNo = handNo;
            this.messages = msg;
        }
    }

    private Listener listener;
    private final AppContext appContext;

    public interface Listener {
        void onChatEvent(PGTableChatHelper source, ChatVo vo);
    }


    public PGTableChatHelper(BaseMessageHandlerList baseMessageHandlerList,
                             final AppContext appContext, Listener listener,BaseTableController baseTableController) {
        super(baseMessageHandlerList);
        this.baseTableController = baseTableController;
        this.listener = listener;
        this.appContext = appContext;
        this.resolver = StringExResolver.ResourceResolver();
    }

    BaseTableController baseTableController;

    String HNumber = "";
    private final StringExResolver resolver;
    /**
     * Wording placed after the player name in the show layout; it starts as the does-not-show
     * text, and if no branch below matches, the value left by the previous message is kept.
     */
    String muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.muck_doeasnt_show);


    /**
     * After this, onChat returns without delivering even if another message arrives, since it
     * checks the listener before anything else.
     */
    public void cancel() {
        listener = null;
        disconnect();
    }


    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

    @MessageHandlerTag
    protected void onChat(Chat chat) {
        try {
            if (log.isLoggableD())
                log.d("PGTableChatHelper, handle:" + chat);
            if (listener == null)
                return;

            // chat messages with template 12080 are ignored
            if (chat != null && chat.getMessages() != null && ((StringEx) chat.getMessages().get(0)).getTemplateID() == 12080) {
                return;
            }

            // Only RESULTS and SHOW_CARDS produce output; the server's type code is converted here
            // and any other type falls through without a callback.
            PokerChatEventType event = PGPokerData.fromServer(chat.getType(), PokerChatEventType.class);
            if (event == PokerChatEventType.RESULTS || event == PokerChatEventType.SHOW_CARDS) {

                String msgString[];
                // The first template parameter of the first message is taken as the player's name;
                // an empty name turns off the name replacement below.
                Vector params = ((StringEx) chat.getMessages().get(0)).getParameterValues();
                String playerName = "";
                if (params != null && params.size() > 0 && params.get(0) != null)
                    playerName = params.get(0).toString();

                // A non-null show message in the shared ShowVo switches to a five-part layout:
                // resolved text, hand number, name with muck/show wording, the two cards, and hand
                // strength.
                if (ShowVo.getsMessage() != null) {
                    StringEx halfText = (StringEx) chat.getMessages().get(0);
                    String msg = StringExUtils.makeString(halfText, appContext, resolver, NumberFormatter.EMPTY, false);
                    // The seat found here is used in masked names, e.g. a player at seat 4 becomes
                    // Player4.
                    int seatNo = baseTableController.findPlayerSeat(playerName);

                    // Only an exact match with the user's screen name counts as self here, as in
                    // the check further down.
                    boolean mayBeSelf = playerName.equals(appContext.sessionState().serverUserProfile().getScreenName());

                    // mask other players' names when masking is enabled
                    if (!mayBeSelf && doMasking() && playerName.length() > 0) {
                        // String.replace swaps every occurrence of the name in the resolved text,
                        // not just the first.
                        msg = msg.replace(playerName, "Player" + seatNo);
                    }

                    String handNo = ResourcesManager.getString(RR_basepokerapp.string.table_handno);

                    if (!appContext.sessionState().serverUserProfile().getScreenName().equals(playerName)
                            && doMasking()) {
                        playerName = "Player" + seatNo;
                    }

                    // ShowVo.getShowCards() is 1 or 2 after PGTableMuckShowHelper receives a
                    // muck/show or show/don't-show option, and 0 after a reset. With 1, another
                    // player's name becomes the seat's player id unless the table is real-name;
                    // with 0 and a show it becomes PlayerN under masking. The show flag alone
                    // picks between the shows and does-not-show wording.
                    if (!ShowVo.getsMessage().getShow() && !mayBeSelf && ShowVo.getShowCards() == 1) {
                        playerName = baseTableController.isRealNameTable ? playerName : baseTableController.findPlayerId(ShowVo.getsMessage().getSeatNo()) ;
                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.muck_doeasnt_show);
                    } else if (ShowVo.getsMessage().getShow() && !mayBeSelf && ShowVo.getShowCards() == 1) {
                        playerName = baseTableController.isRealNameTable ? playerName : baseTableController.findPlayerId(ShowVo.getsMessage().getSeatNo()) ;
                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.common_muck_shows);
                    } else if (ShowVo.getsMessage().getShow() && !mayBeSelf && ShowVo.getShowCards() == 0) {
                        playerName = doMasking() ? "Player" + seatNo : playerName ;
                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.common_muck_shows);
                    } else if (!ShowVo.getsMessage().getShow() && mayBeSelf) {
                        playerName = doMasking() ? "Player" + seatNo : (baseTableController.isRealNameTable ? playerName : baseTableController.findPlayerId(ShowVo.getsMessage().getSeatNo()));
                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.muck_doeasnt_show);
                    } else if (ShowVo.getsMessage().getShow() && mayBeSelf) {
                        playerName = doMasking() ? "Player" + seatNo : (baseTableController.isRealNameTable ? playerName : baseTableController.findPlayerId(ShowVo.getsMessage().getSeatNo()));

                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.common_muck_shows);
                    }

                    // For the user's own shown hand with showCards 2 this overrides the branch
                    // above: the real name on real-name tables, otherwise the seat's player id,
                    // never the masked name.
                    if (ShowVo.getsMessage().getShow() && mayBeSelf && ShowVo.getShowCards() == 2) {
                        playerName = baseTableController.isRealNameTable ? playerName : baseTableController.findPlayerId(ShowVo.getsMessage().getSeatNo()) ;
                        muckShowMsg = ResourcesManager.getString(RR_basepokerapp.string.common_muck_shows);
                    }

                    // Both layouts read cards 0 and 1, so the show message must carry at least two
                    // cards; without hand strength the last part is an empty string.
                    if (ShowVo.getsMessage().getHandStrengthHi() != null)
                        msgString = new String[]{msg, "\n\n" + handNo + PokerActionInfoOnTableHandler.HANDNUMBER,
                                "\n" + playerName + " " + muckShowMsg,
                                " [" + ShowVo.getsMessage().getCards().get(0).toString() + ", "
                                        + ShowVo.getsMessage().getCards().get(1).toString() + "] ",
                                StringExUtils.makeString(ShowVo.getsMessage().getHandStrengthHi(), appContext, resolver, NumberFormatter.EMPTY, false)
                        };
                    else {
                        log.e("PGTableChatHelper  ShowVo.getsMessage().getHandStrengthHi() is null. Msg is : " + ShowVo.getsMessage() +
                                " and Chat Message is " + chat);

                        msgString = new String[]{msg, "\n\n" + handNo + PokerActionInfoOnTableHandler.HANDNUMBER,
                                "\n" + playerName + " " + muckShowMsg,
                                " [" + ShowVo.getsMessage().getCards().get(0).toString() + ", "
                                        + ShowVo.getsMessage().getCards().get(1).toString() + "] ", ""
                        };
                    }
                } else {
                    // Without a show message each message in the chat is resolved in order into
                    // its own slot, with the same name masking using a freshly looked-up seat.
                    msgString = new String[chat.getMessages().size()];
                    int i = 0;
                    Iterator iterator = chat.getMessages().iterator();
                    while (iterator.hasNext()) {
                        StringEx msg = (StringEx) iterator.next();
                        msgString[i] = StringExUtils.makeString(msg, appContext,
                                resolver, NumberFormatter.EMPTY, false);

                        // mask other players' names when masking is enabled
                        if (!playerName.equals(appContext.sessionState()
                                .serverUserProfile().getScreenName()) && doMasking() && playerName != null && playerName.length() > 0) {
                            msgString[i] = msgString[i].replace(playerName, "Player" + baseTableController.findPlayerSeat(playerName));
                        }
                        i++;
                    }

                }


                ChatResultsVo vo = new ChatResultsVo(event, PokerActionInfoOnTableHandler.HANDNUMBER, msgString);
                listener.onChatEvent(this, vo);

                // The show data serves a single message: it is cleared after delivery so the next
                // results chat uses the plain layout and showCards is back at 0.
                if (ShowVo.getsMessage() != null) {
                    ShowVo.setsMessage(null);
                    ShowVo.setShowCards(0);
                }


            }
        } catch (Exception e) {

            // Any failure while building the text is logged and tracked instead of rethrown, so
            // that message is dropped and the listener gets nothing.
            log.e("PGTableChatHelper " + chat, e);
            Tracker.trackHandledException("PGTableChatHelper " + chat, e);
        }
    }

    /**
     * Masking applies only when PGJoinTableHelper.TOURNEMNETID is neither 3 nor 7, the server
     * config enables it, and the table is not real-name.
     */
    private boolean doMasking() {

        return  PGJoinTableHelper.TOURNEMNETID != 3 &&
                PGJoinTableHelper.TOURNEMNETID != 7
                && serverEnabledMasking() && !baseTableController.isRealNameTable;
    }

    /**
     * Each link of the session chain is null-checked, so missing session or config data reads as
     * masking disabled.
     */
    private boolean serverEnabledMasking(){
        return (appContext.sessionState() != null && appContext.sessionState()
                .backendDataState() != null && appContext.sessionState()
                .backendDataState().getClientConfigSettings() != null &&
                appContext.sessionState()
                        .backendDataState().getClientConfigSettings().enablePlayerMasking());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
