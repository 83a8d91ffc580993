/*
 * Turns account-level server messages into client state and user-facing actions. The constructor
 * registers the component with the session backend, which then calls the @MessageHandlerTag
 * methods by message type. User info and property settings are written into the shared session
 * state. Kick and logout messages disconnect the app, and limit and session-timeout messages show
 * global dialogs. Anything that touches the UI is posted to the main thread, while state writes
 * happen on the calling thread. The last-login callback goes to at most one subscribed listener.
 */
package com.zenrino.components;

import com.zenrino.app.AppConsts;
import com.zenrino.context.AppContext;
import com.zenrino.context.settings.vo.app.GameSettingsVo;
import com.zenrino.context.state.ServerUserProfile;
import com.zenrino.context.state.data.StringExResolver;
import com.zenrino.pgbackend.IPGPokerBackend;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.pgbackend.impl.BaseMessagesHandler;
import com.zenrino.pgbackend.impl.MessageHandlerTag;
import com.zenrino.poker.vo.PokerGameMoneyType;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.IDialogPresenter;
import com.zenrino.ui.dialog.impl.DialogManager;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.utils.NumberFormatter;
import com.zenrino.utils.ThreadUtils;

import common.messages.RequestTerminateLoggedOnOtherMachine;
import common.messages.UserInfo;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import messages.ForceLogoutFromPartner;
import messages.GamingSessionTimedOutPopUp;
import messages.GamingSessionTimedOutPopUpAck;
import messages.LastLoginTime;
import messages.RGLimitErrorMsg;
import messages.UpdateUserPropSettings;
import messages.UserPropertySettings;

public class PGCommonUserMessagesHandlerComponent extends BaseMessagesHandler implements IComponent {

    private final AppContext appContext;

    public static final String NAME = "PGCommonUserMessagesHandlerComponent";

    public interface LastLoginListener {
        void onLastLoginTime(PGCommonUserMessagesHandlerComponent owner);
    }

    /**
     * Handlers are bound to the Real domain, and registration happens inside the constructor, so
     * messages can arrive as soon as construction returns.
     */
    public PGCommonUserMessagesHandlerComponent(AppContext appContext) {
        super(IPGPokerBackend.Domain.Real, 0);
        this.appContext = appContext;
        this.appContext.sessionState().backend().registerMessageHandler(this);
        // The string helper is built once and reused to render server error payloads in
        // onRGLimitErrorMsg.
        stringExUtils = new StringExUtils(appContext, StringExResolver.ResourceResolver(), NumberFormatter.EMPTY, true);
    }

    /**
     * Holds a single listener; a new subscription replaces the previous one rather than adding to
     * it.
     */
    private LastLoginListener lastLoginListener;

    StringExUtils stringExUtils = null;

    /**
     * Returns this so the call can be chained right after obtaining the component.
     */
    public PGCommonUserMessagesHandlerComponent subscribeForLastLoginTime(LastLoginListener listener) {
        lastLoginListener = listener;
        return this;
    }

    public void unsubscribeForLastLoginTime() {
        lastLoginListener = null;
    }

    @Override
    public void onComponentNotification(IComponent.Notification notification) {

    }

    @MessageHandlerTag
    protected void onUserInfo(UserInfo userInfo) {
        // Only an account status of exactly 1 maps to REAL money; every other status value is
        // treated as PLAY.
        PokerGameMoneyType accType = userInfo.getProfile().getAccountStatus() == 1 ? PokerGameMoneyType.REAL : PokerGameMoneyType.PLAY;
        ServerUserProfile serverUserProfile = appContext.sessionState().serverUserProfile();
        serverUserProfile.setUserCurrencyCode(userInfo.getProfile().getAccountCurrencyCode());
        serverUserProfile.setUserCountry(userInfo.getProfile().getUserInfo().getCountry());
        serverUserProfile.setScreenName(userInfo.getProfile().getScreenName());
        serverUserProfile.setAccountType(accType);
    }

    @MessageHandlerTag
    protected void onUserPropertySettings(UserPropertySettings up) {
        // Scans the server's property map for TD_BUYIN_OPTION, compared case-insensitively, and
        // ignores every other key.
        Set<Map.Entry<String, String>> entrySet = up.getPropertySettings().entrySet();

        if (entrySet == null) {
            return;
        }
        for (Map.Entry<String, String> entry : entrySet) {
            if (entry.getKey().equalsIgnoreCase(TD_BUYIN_OPTION)) {
                GameSettingsVo gameSettings = appContext.sessionState().userSettings().gameSettings();
                // When the brand config reports pokerT$Supported, cash-first ends up false for any
                // value: "1" takes this branch, and "0" falls through and evaluates to false.
                // Without that flag, "1" gives true and anything else gives false.
                if(appContext.factoryClub().primitiveFactory().getBrandCustomizationConfig().pokerT$Supported() && entry.getValue().equalsIgnoreCase("1")) {
                    gameSettings.setUseCashBuyInFirst(false);
                } else {
                    gameSettings.setUseCashBuyInFirst(entry.getValue().equalsIgnoreCase("1"));
                }
                // Writes the settings object back through setGameSettings so the change goes
                // through the user settings setter and is not only mutated in place.
                appContext.sessionState().userSettings().setGameSettings(gameSettings);
                // Only the first matching key is applied.
                break;
            }
        }
    }

    private static final String TD_BUYIN_OPTION = "TD_BUYIN_OPTION";

    /**
     * Sends the flag as "1" or "0" under TD_BUYIN_OPTION, the same key and encoding that
     * onUserPropertySettings reads back.
     */
    public void updateTournamentDollarsValue(boolean value) {
        String tdBuyInOption = value ? "1" : "0";
        Hashtable<String,String> propertyDictionary = new Hashtable<String, String>();
        propertyDictionary.put(TD_BUYIN_OPTION, tdBuyInOption);
        UpdateUserPropSettings uups = new UpdateUserPropSettings();
        uups.setPropertySettings(propertyDictionary);
        send(uups);
    }
    /**
     * The message's fields are not read; receiving it is enough to disconnect with USER_KICKED and
     * the "logged in with another client" text.
     */
    @MessageHandlerTag
    protected void onRequestTerminateLoggedOnOtherMachineHandler(final RequestTerminateLoggedOnOtherMachine message) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String txt = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_are_logged_in_to_the_poker_system_with_another_client);
                appContext.app().performDisconnect(AppConsts.DisconnectReason.USER_KICKED, txt);
            }
        });
    }

    /**
     * Handled exactly like RequestTerminateLoggedOnOtherMachine, with the same reason and the same
     * text.
     */
    @MessageHandlerTag
    protected void onForceLogoutFromPartnerMessageHandler(final ForceLogoutFromPartner message) {
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                final String txt = ResourcesManager.getString(RR_basepokerapp.string.authbackend_you_are_logged_in_to_the_poker_system_with_another_client);
                appContext.app().performDisconnect(AppConsts.DisconnectReason.USER_KICKED, txt);
            }
        });
    }
    @MessageHandlerTag
    protected void onLastLoginTime(LastLoginTime lastLoginTime) {
        // The time is stored before the listener is notified, so the callback can read it from
        // backendDataState.
        appContext.sessionState().backendDataState().setLastLoginTime(lastLoginTime.getLastLoginTime());
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The listener field is read when the runnable runs, so unsubscribing before then
                // suppresses the callback.
                if (lastLoginListener != null)
                    lastLoginListener.onLastLoginTime(PGCommonUserMessagesHandlerComponent.this);
            }
        });
    }


    @MessageHandlerTag
    protected void onRGLimitErrorMsg(RGLimitErrorMsg rgLimitErrorMsg) {

        // The flag is set before the dialog is built, so the flag records receipt even if the
        // dialog is never shown.
        appContext.sessionState().userSettings().setReceivedRGLimitResponse(true);

        // Converts the server's error payload into display text with the helper created in the
        // constructor.
        String errorStr=stringExUtils.makeString(rgLimitErrorMsg.getErrorMsg());

        final IDialogPresenter presenter = BasicMessagePopupPresenter.okDialog(
                ResourcesManager.getString(RR_basepokerapp.string.common_error),errorStr);

        ThreadUtils.performOnMainThread(new Runnable() {

            @Override
            public void run() {
                DialogManager.showGlobalPresenter(presenter);
            }
        });
    }

    @MessageHandlerTag
    protected void onGamingSessionTimedOutPopUp(GamingSessionTimedOutPopUp message) {

        // The duration in minutes is passed twice to String.format, filling two placeholders of
        // the message with the same value.
        String sessionTimeOutDuration=String.valueOf(message.getSessionTimeOutDurationInMins());

        final IDialogPresenter presenter = BasicMessagePopupPresenter.okDialog(
                ResourcesManager.getString(RR_basepokerapp.string.common_info),
                String.format(ResourcesManager.getString(RR_basepokerapp.string.premium_session_expired_error_message),sessionTimeOutDuration,sessionTimeOutDuration)
                , new BasicMessagePopupPresenter.Listener() {
                    @Override
                    public void onBasicMessagePopupResult(BasicMessagePopupPresenter owner, boolean isOk) {
                        // The acknowledgement is sent whichever button was pressed, because isOk
                        // is ignored.
                        GamingSessionTimedOutPopUpAck gamingSessionTimedOutPopUpAck=new GamingSessionTimedOutPopUpAck();
                        send(gamingSessionTimedOutPopUpAck);
                    }
                });
        ThreadUtils.performOnMainThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.showGlobalPresenter(presenter);
            }
        });
    }

}
