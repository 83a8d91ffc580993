/*
 * Turns a failed POS API login response into a localized error message and a flag that says
 * whether to show a contact-us button. The raw error code is first mapped to a
 * PosApiLoginResponseFailureReason. Country blocks are then refined by the response's sub error
 * code. Every other reason is looked up in a static table of string resource ids, with a generic
 * authentication-failed string as the fallback. The contact-us flag is decided separately from the
 * same reason, so the message and the button are chosen independently.
 */
package com.zenrino.auth.utils;

import com.zenrino.posapi.auth.PosApiLoginResponse;
import com.zenrino.posapi.auth.PosApiLoginResponseFailureReason;
import com.zenrino.resources.RR_basepokerapp;
import com.zenrino.resources.ResourcesManager;

import java.util.HashMap;
import java.util.Map;

public class WhiteLabelAuthErrorMessageBuilder {
    /**
     * Keys are failure reasons and values are string resource ids. The map is filled once in the
     * static block below and only read after that; reasons without an entry fall back to
     * authbackend_authentication_failed in getErrorMessage.
     */
    private static Map<PosApiLoginResponseFailureReason, String> resIdToLoginFailureReasonMap = new HashMap<>();
    /**
     * These four sub error codes are the ones getErrorMessage treats as a country block; any other
     * sub code under a country block yields the location-invalid message instead.
     */
    private final static int COUNTRY_BLOCK_SUB_ERROR1 = 64073;
    private final static int COUNTRY_BLOCK_SUB_ERROR2 = 64076;
    private final static int COUNTRY_BLOCK_SUB_ERROR3 = 64075;
    private final static int COUNTRY_BLOCK_SUB_ERROR4 = 64779;

    static {
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.AUTHENTICATION_FAILED, RR_basepokerapp.string.pos_api_authentication_failed_err);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_FRAUD, RR_basepokerapp.string.authbackend_fraud_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_COUNTRY_BLOCK, RR_basepokerapp.string.authbackend_location_invalid);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.UNFINISHED_REGISTRATON, RR_basepokerapp.string.pos_api_unfinished_registration_err);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.DOB_OR_PASSWORD_BLOCKED, RR_basepokerapp.string.pos_api_dob_password_blocked_err);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.RMP_OR_PRMP_KYC_BLOCKED, RR_basepokerapp.string.pos_api_rmp_kyc_blocked_err);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.CURRENCY_BLOCKED, RR_basepokerapp.string.pos_api_currency_blocked_err);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.ACCOUNT_HACKING_SUSPECT, RR_basepokerapp.string.pos_api_account_hacking_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.IP_BLOCKED, RR_basepokerapp.string.pos_api_ip_blocked_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.ACCESS_BLOCKED, RR_basepokerapp.string.pos_api_access_blocked_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.BLOCKED, RR_basepokerapp.string.pos_api_blocked_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.BLOCKED_ON_SUSPICION, RR_basepokerapp.string.pos_api_blocked_on_suspicion_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.REGRETFULLY_BLOCKED, RR_basepokerapp.string.pos_api_error_609);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.TECHNICAL_ERROR, RR_basepokerapp.string.pos_api_technical_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.ACCOUNT_ISSUE, RR_basepokerapp.string.pos_api_account_issue_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.BLOCKED_BY_SELF_EXCLUSION, RR_basepokerapp.string.pos_api_blocked_by_selfexclusion_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.CLOSED, RR_basepokerapp.string.pos_api_closed_error);
        resIdToLoginFailureReasonMap.put(PosApiLoginResponseFailureReason.OTHER_ERROR, RR_basepokerapp.string.authbackend_authentication_failed);
    }

    /**
     * Immutable result pair returned to callers: the resolved message text and whether a
     * contact-us button should go with it.
     */
    public static class MessageBundle {
        public final String errorMessage;
        public final boolean showContactUsButton;

        public MessageBundle(String errorMessage, boolean showContactUsButton) {
            this.errorMessage = errorMessage;
            this.showContactUsButton = showContactUsButton;
        }
    }


    /**
     * loginResponse must be non-null, because its errorCode is read straight away. Example: if
     * errorCode maps to LOGIN_FAILURE_REASON_FRAUD, the else branch finds authbackend_fraud_error
     * in the table, and the button flag still comes from isContactUsRequired for that reason.
     */
    public static MessageBundle getErrorMessage(PosApiLoginResponse loginResponse) {

        String errorMessage;
        PosApiLoginResponseFailureReason failureReason = PosApiLoginResponseFailureReason.fromRawPosapiCode(loginResponse.errorCode);

        // country block is resolved by its sub error code
        if (failureReason == PosApiLoginResponseFailureReason.LOGIN_FAILURE_REASON_COUNTRY_BLOCK) {
            // Example: a country block with sub error code 64075 matches a listed case and gets
            // authbackend_country_block_error, while a country block with sub code 64074 falls to
            // default and gets authbackend_location_invalid.
            switch (loginResponse.subErrorCode) {
                case COUNTRY_BLOCK_SUB_ERROR1:
                case COUNTRY_BLOCK_SUB_ERROR2:
                case COUNTRY_BLOCK_SUB_ERROR3:
                case COUNTRY_BLOCK_SUB_ERROR4:
                    errorMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_country_block_error);
                    break;

                default:
                    errorMessage = ResourcesManager.getString(RR_basepokerapp.string.authbackend_location_invalid);
            }
        }
        else {
            // A reason with no table entry resolves to authbackend_authentication_failed, the same
            // resource that OTHER_ERROR maps to.
            errorMessage = ResourcesManager.getString(resIdToLoginFailureReasonMap.containsKey(failureReason) ? resIdToLoginFailureReasonMap.get(failureReason) : RR_basepokerapp.string.authbackend_authentication_failed);
        }


        // Computed for every reason, country blocks included, whichever message branch ran above.
        boolean showContactUsButton = PosApiLoginResponseFailureReason.isContactUsRequired(failureReason);

        return new MessageBundle(errorMessage, showContactUsButton);
    }


}
