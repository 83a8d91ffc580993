/*
 * Keeps the session's MTCT text and ticket data in step with backend responses. The constructor
 * registers the component as a message handler in the Real domain. Language pack literals and
 * per-template text deltas go into the shared MTCT string resolver. A list of tourney ids
 * accepting freerolls replaces the session's set of MTCT ids with tickets, and that set is then
 * broadcast as an UPDATED notification to listeners added through addListener, such as
 * PGPokerMtctLobbyImpl.
 */
package com.zenrino.lobby.mtct.context;

import com.zenrino.components.IComponent;
import com.zenrino.context.AppContext;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.core.notifications.NotificationDispatcher;
import com.zenrino.core.notifications.NotificationGeneric;
import com.zenrino.core.notifications.NotificationListener;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.utils.LoggerD;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import messages.ResponseDynaDetailsDeltaChanges;
import messages.ResponseMTCTDynaDetailsList;
import messages.ResponseTourneyIdsAcceptingFreerolls;

public class PGLobbyMtctMessageComponent extends BaseMessagesHandler implements IComponent {
    public static final String NAME = "PGLobbyMtctMessageComponent";

    private LoggerD.Log log = LoggerD.getLogger(getClass().getSimpleName());

	private final AppContext appContext;
    private final StringExResolver lobbyStringExResolver;
    private final NotificationDispatcher<NotificationGeneric> notificationDispatcher;

    public PGLobbyMtctMessageComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
		this.appContext = appContext;
		// Registration happens in the constructor, so tagged responses reach this instance from
		// the moment it exists.
		this.appContext.sessionState().backend().registerMessageHandler(this);
        lobbyStringExResolver = this.appContext.sessionState().backendDataState().stringExResolverMtct();
        notificationDispatcher = new NotificationDispatcher<NotificationGeneric>(false);
	}

    @MessageHandlerTag
    protected void onResponseMTCTDynaDetailsList(ResponseMTCTDynaDetailsList response) {
        LoggerD.d("Robin PGLobbyMtctMessageComponent -> ResponseMTCTDynaDetailsList is received from backend" +response);

        // A response without a language pack update leaves the resolver untouched.
        if(response.getDynamicLanguagePackUpdate() == null){
            return;
        }

        // The literals map is passed to the resolver as it arrives from the response.
        Map idToStringMap = response.getDynamicLanguagePackUpdate().getLiteralsMap();
        lobbyStringExResolver.updateWithMap(idToStringMap);
    }

    @MessageHandlerTag
    protected void onResponseDynaDetailsDeltaChanges(ResponseDynaDetailsDeltaChanges response) {
        LoggerD.d("Robin PGLobbyMtctMessageComponent -> ResponseDynaDetailsDeltaChanges is called" +response);

        int templateId = response.getTemplateId();
        String content = response.getContent();
        // A delta carries one template id and its new text, so the resolver is updated one id at a
        // time.
        lobbyStringExResolver.updateStringId(templateId, content);
    }

    @MessageHandlerTag
    protected void onResponseTourneyIdsAcceptingFreerolls(ResponseTourneyIdsAcceptingFreerolls response) {
        // Copying into a HashSet collapses duplicate ids and gives a set that does not depend on
        // the response's list.
        Set<Integer> mtctWitTickets = new HashSet<Integer>(response.getTourneyIds());
        // If the session or its backend data state is missing, the ids are dropped and no listener
        // is notified.
        if (appContext.sessionState() != null && appContext.sessionState().backendDataState() != null) {
            appContext.sessionState().backendDataState().replaceMtctWithTickets(mtctWitTickets);
            // Listeners receive the same set object that was handed to replaceMtctWithTickets.
            notificationDispatcher.dispatchNotification(NotificationGeneric.UPDATED, mtctWitTickets);
        }
    }

    /**
     * Listener for updates of the tournaments that accept tickets
     */
    public void addListener(NotificationListener<NotificationGeneric> listener) {
        // Listeners are registered only for UPDATED, the only notification this component
        // dispatches.
        notificationDispatcher.addListener(NotificationGeneric.UPDATED, listener);
    }

    /**
     * Listener removal
     */
    public void removeListener(NotificationListener<NotificationGeneric> listener) {
        notificationDispatcher.removeListener(listener);
    }

	@Override
	public void onComponentNotification(Notification notification) {
		
	}
    
    public enum Event {
        MTCT_WITH_TICKETS_UPDATED,
    }

}
