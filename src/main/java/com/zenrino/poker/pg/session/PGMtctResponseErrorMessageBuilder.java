/*
 * Turns server replies to tournament and sit-and-go register, unregister and play-now requests
 * into MessageBundle values that hold text for the user. Each messageFor method maps a response
 * id, error code or template id either to a localized resource string or to server-supplied
 * StringEx text rendered by stringExUtils. When no text can be found, it falls back to a generic
 * failure string. The only shared state is the StringExUtils built once in the constructor.
 * makePresenterForMessage then wraps a bundle's text, or a default when the bundle is null, in an
 * OK dialog.
 */
package com.zenrino.poker.pg.session;

import com.zenrino.context.AppContext;
import com.zenrino.pgbackend.data.StringExUtils;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;
import com.zenrino.ui.dialog.impl.DialogPresenter;
import com.zenrino.ui.dialog.shelf.BasicMessagePopupPresenter;
import com.zenrino.utils.NumberFormatter;

import common.StringEx;

import messages.CanPlayerRegisterResponse;
import messages.MTCTResponse;
import messages.ResponseSNGQuickRegister;
import messages.SNGJPPlayNowResponse;
import messages.SNGJPRegistrationFailureDetails;
import messages.SNGJPRegistrationResponse;
import messages.SNGJPUnRegistrationResponse;

@SuppressWarnings("MagicNumber")
public class PGMtctResponseErrorMessageBuilder {
  /**
   * Immutable result of every messageFor method. messageCode is -1 unless a special case sets it.
   * extraActionUrl is null in every bundle built in this class, and extraAction is only set for
   * response ids 271 and 272.
   */
  public static class MessageBundle {
    public final int messageCode;
    public final String errorMessage;
    public final ExtraAction extraAction;
    public final String extraActionUrl;

    public MessageBundle(final int mc, final String emsg, final ExtraAction ea, final String eaUrl) {
      messageCode = mc;
      errorMessage = emsg;
      extraAction = ea;
      extraActionUrl = eaUrl;
    }

    /**
     * Used when no special code applies, so messageCode is fixed at -1.
     */
    public MessageBundle(final String emsg, final ExtraAction ea, final String eaUrl) {
      messageCode = -1;
      errorMessage = emsg;
      extraAction = ea;
      extraActionUrl = eaUrl;
    }

  }

  /**
   * Set only for MTCT response id -6, letting callers tell the heads-up bye-player case apart from
   * the default code of -1.
   */
  public static final int MSG_CODE_HU_BYEPLAYER = 0;

  private final StringExUtils stringExUtils;

  public PGMtctResponseErrorMessageBuilder(final AppContext appContext) {
    // One renderer is shared by all methods and resolves text through the session's MTCT StringEx
    // resolver.
    this.stringExUtils =
        new StringExUtils(appContext, appContext.sessionState().backendDataState().stringExResolverMtct(), NumberFormatter.EMPTY ,true);
  }

  /**
   * Returns null when the response id is not listed in the switch, or when server text is required
   * but missing (ids 270, 271, 272). A null result means there is nothing to show. For example, id
   * 268 with no renderable text and template id 12148 yields the already-registered string.
   */
  public MessageBundle messageForMtctResponse(final MTCTResponse message) {
    final int responseId = message.getResponseId();
    // Without an embedded message the template id is -1, which matches none of the template
    // constants, so id 268 then falls to the generic failure text.
    final int templateId = message.getMessage() != null ? message.getMessage().getTemplateID() : -1;
    int messageCode = -1;
    String errorMessage = null;
    ExtraAction action = null;

    switch (responseId) {
    case -11:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);
      break;
    case -10:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_reg_already_closed_err);
      break;
    case -9:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_reg_closed_err);
      break;
    case -8:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_no_screen_name_err);
      break;
    case -6:
      messageCode = MSG_CODE_HU_BYEPLAYER;
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.lobby_mtt_heads_up_bye_player);
      break;
    case -5:
    case -4:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_insufficient_funds_tourney_error);
      break;
    case -3:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_already_regsitered_err);
      break;
    case -2:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_reg_not_started_err);
      break;
    case -20:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);
      break;
    case 268:
      if (message.getMessage() != null) {
        errorMessage = stringExUtils.makeString(message.getMessage());
      }

      // Template ids are checked only when the server text is absent or renders to null; rendered
      // server text always wins.
      if (errorMessage == null) {
        if (templateId == PARTY_POKER_GS_TOURNAMENTS_ERRMSG_NotRealPlayer) {
          errorMessage =
              ResourcesManager.getString(RR_basepokerapp.string.join_mtt_not_real_player_err);
        } else if (templateId == PARTY_POKER_GS_TOURNAMENTS_ERRMSG_SomeProblem) {
          errorMessage =
              ResourcesManager.getString(RR_basepokerapp.string.join_mtt_some_problem);
        } else if (templateId == PARTY_POKER_DB_TRADE_BUYCHIPS_AccountFrozen) {
          errorMessage =
              ResourcesManager.getString(RR_basepokerapp.string.join_table_account_frozen_err);
        } else if (templateId == PARTY_POKER_DB_TRADE_MTCTREGISTER_AlreadyRegistered) {
          errorMessage =
              ResourcesManager.getString(RR_basepokerapp.string.join_mtt_already_regsitered_err);
        } else {
          errorMessage =
              ResourcesManager.getString(RR_basepokerapp.string.join_mtt_register_genericfailure_message);
        }
      }

      break;
    case 2503:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyplayer_err);
      break;
    case 2504:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyagent_err);
      break;
    // Unlike 268, id 270 has no fallback, so a missing message makes the whole method return null.
    case 270:
      if (message.getMessage() != null) {
        errorMessage = stringExUtils.makeString(message.getMessage());
      }

      break;
    case 271:
    case 272:
      // The SHOW_MESSAGE_ANYWAY action is attached only together with server text. Without it,
      // errorMessage stays null and no bundle is returned.
      if (message.getMessage() != null) {
        errorMessage = stringExUtils.makeString(message.getMessage());
        action = ExtraAction.SHOW_MESSAGE_ANYWAY;
      }

      break;
    case 277:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_duplicate_registration_err);
      break;
    case 287:
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sit_response_fraud_kickout_err);
      break;
    case 2501:
      errorMessage=ResourcesManager.getString(RR_basepokerapp.string.join_table_seat_block_rg_reason_err);
      break;
    case 2507:
      errorMessage=ResourcesManager.getString(RR_basepokerapp.string.join_mtt_register_paswordfailure_message);
      break;
    // Any unlisted id, positive or negative, leaves errorMessage null.
    default:
    }

    return (errorMessage != null) ? (new MessageBundle(
        messageCode, errorMessage, action, null
    )) : null;
  }

  /**
   * Always returns a bundle. Rendered server text is used if present, otherwise the generic
   * registration failure text.
   */
  public MessageBundle messageForRegistrationProposal(CanPlayerRegisterResponse response) {
    String message = stringExUtils.makeString(response.getErrorMessage());
    if (message == null) {
      message = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_register_genericfailure_message);
    }

    return new MessageBundle(message, null, null);
  }

  /**
   * Most ids map to a fixed resource string. Only id 12 uses server text, falling back to the
   * generic failure text when the response carries no error message.
   */
  public MessageBundle messageForSngQuickRegisterResponse(ResponseSNGQuickRegister resp) {
    switch (resp.getResponseId()) {
    case 0:
      return getMessageBundle(RR_basepokerapp.string.join_mtt_register_genericfailure_message);
    case 3:
      return getMessageBundle(RR_basepokerapp.string.mtt_qs_no_results_found_message);
    case 5:
      return getMessageBundle(RR_basepokerapp.string.join_mtt_not_real_player_err);
    case 15:
      return getMessageBundle(RR_basepokerapp.string.join_table_seat_block_serviceclosurebyplayer_err);
    case 20:
      return getMessageBundle(RR_basepokerapp.string.sit_response_fraud_kickout_err);
    case 25:
      return getMessageBundle(RR_basepokerapp.string.join_mtt_insufficient_funds_err);
    case 12:
      return resp.getErrorMessage()!=null ? new MessageBundle(stringExUtils.makeString(resp.getErrorMessage()),null ,null)
                                         : getMessageBundle(RR_basepokerapp.string.join_mtt_register_genericfailure_message);
    }

    // Reached for every response id not handled in the switch.
    return getMessageBundle(RR_basepokerapp.string.join_mtt_register_genericfailure_message) ;
  }


  /**
   * Takes a resource key and resolves it to localized text, with no code and no extra action.
   */
  private MessageBundle getMessageBundle(final String errorString) {
    return new MessageBundle(ResourcesManager.getString(errorString), null, null);
  }

  /**
   * A null bundle, such as the one messageForMtctResponse returns for unknown ids, is shown as the
   * generic unregister failure text under the given title.
   */
  public DialogPresenter makePresenterForMessage(final String title, final MessageBundle msg) {
    final String msgText;
    if (msg != null) {
      msgText = msg.errorMessage;
    } else {
      msgText = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_unregister_genericfailure_message);
    }

    return BasicMessagePopupPresenter.okDialog(title, msgText);
  }

  /**
   * Code -4 always gives the plain technical-error text. Any other code prefers server text;
   * without it the code is appended in parentheses with no space, e.g. code 7 gives "<technical
   * error>(7)".
   */
  public MessageBundle messageForSngJpRegistrationProposal(final SNGJPPlayNowResponse msg) {
    final int error = msg.getResponseCode();

    String errorMessage;
    if (error != -4) {
      final StringEx stringEx = msg.getResponseMessage();
      errorMessage = stringEx != null ? stringExUtils.makeString(stringEx) : null;
      if (errorMessage == null) {
        errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message) + "(" + error + ")";
      }
    } else {
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message);
    }

    return new MessageBundle(errorMessage, null , null);
  }

  public MessageBundle messageForSngJpRegisterResponse(final SNGJPRegistrationResponse msg) {
    SNGJPRegistrationFailureDetails failureRecord = null;
    // Only the first failure record is read; a null or empty list leaves failureRecord null.
    if (msg.getSngjpRegistrationFailureDetails() != null && !msg.getSngjpRegistrationFailureDetails().isEmpty()) {
      failureRecord = (SNGJPRegistrationFailureDetails) msg.getSngjpRegistrationFailureDetails().get(0);
    }

    String errorMessage = null;
    if (failureRecord != null) {
      // Error code -24 always maps to the session-limit text, ignoring any server text in the
      // record.
      if(failureRecord.getErrorCode() == -24){
        errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sweden_sessioin_limits_timeup_msg);
      }
      else{
        StringEx stringEx = failureRecord.getErrorMessage();
        errorMessage = stringEx != null ? stringExUtils.makeString(stringEx) : null;
      }
    }

    // Covers three cases: no failure records, a record with no message, or a message that renders
    // to null.
    if (errorMessage == null) {
      errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message);
    }

    return new MessageBundle(errorMessage, null , null);
  }


  public MessageBundle messageForSngJpUnregisterResponse(final SNGJPUnRegistrationResponse msg) {
    String message = stringExUtils.makeString(msg.getResponseMessage());
    // When the code is 269 and no server text exists, message stays null, so the returned bundle
    // has null text.
    if (msg.getResponseCode() != 269 && message == null) { // 269 means success
      message = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message);
    }

    return new MessageBundle(message, null /*extra action*/, null /*extra action url*/);
  }

  /**
   * Timeout methods need no server data and each returns a fixed resource string.
   */
  public MessageBundle messageForSngJpRegisterTimeout() {
    final String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.sng_jp_general_technical_error_message);

    return new MessageBundle(errorMessage, null, null);
  }

  public MessageBundle messageForSngJpUnregisterTimeout() {
    final String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_unregister_genericfailure_message);

    return new MessageBundle(errorMessage, null, null);
  }

  /**
   * A registration timeout shares the generic registration failure text used by the other MTCT
   * fallbacks.
   */
  public MessageBundle messageForMtctRegisterTimeout() {
    final String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_register_genericfailure_message);

    return new MessageBundle(errorMessage, null, null);
  }


  public MessageBundle messageForMtctUnregisterTimeout() {
    final String errorMessage = ResourcesManager.getString(RR_basepokerapp.string.join_mtt_unregister_genericfailure_message);

    return new MessageBundle(errorMessage, null, null);
  }

  /**
   * Of these values, only SHOW_MESSAGE_ANYWAY is produced by this class.
   */
  public enum ExtraAction {
    OPEN_EXT_BROWSER,
    OPEN_WEB_PAGE,
    SHOW_MESSAGE_ANYWAY,
  }

  /**
   * Template ids compared against templateId in the response-id 268 branch.
   */
  private static final int PARTY_POKER_DB_TRADE_BUYCHIPS_AccountFrozen = 11202;
  private static final int PARTY_POKER_DB_TRADE_MTCTREGISTER_AlreadyRegistered = 12148;
  private static final int PARTY_POKER_GS_TOURNAMENTS_ERRMSG_NotRealPlayer = 12190;
  private static final int PARTY_POKER_GS_TOURNAMENTS_ERRMSG_SomeProblem = 10921;
  private static final int PARTY_POKER_GS_IT_MTCT_REG_TENTATIVE = 54143;

}
