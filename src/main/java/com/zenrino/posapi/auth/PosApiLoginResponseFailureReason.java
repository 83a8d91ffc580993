/*
 * Names the reasons a login can fail and offers two static lookups. fromRawPosapiCode translates
 * an integer error code into a reason, and isContactUsRequired reports whether a reason belongs to
 * the contact-us group. Both lookups are plain switches with no shared state.
 */
package com.zenrino.posapi.auth;

public enum PosApiLoginResponseFailureReason {

    AUTHENTICATION_FAILED,
    ACCOUNT_HACKING_SUSPECT,
    IP_BLOCKED,
    ACCESS_BLOCKED,
    LOGIN_FAILURE_REASON_COUNTRY_BLOCK,
    BLOCKED,
    BLOCKED_ON_SUSPICION,
    REGRETFULLY_BLOCKED,
    TECHNICAL_ERROR,
    LOGIN_FAILURE_REASON_FRAUD,
    ACCOUNT_ISSUE,
    BLOCKED_BY_SELF_EXCLUSION,
    CLOSED,
    KYC_ERROR,
    UNFINISHED_REGISTRATON,
    DOB_OR_PASSWORD_BLOCKED,
    RMP_OR_PRMP_KYC_BLOCKED,
    CURRENCY_BLOCKED,
    REQUEST_FAILED,
    OTHER_ERROR,
    BANNER_LIST,
    NOT_FUL_FILL_KYC,
    AAMS_SUB_REGISTER_KO,
    AAMS_SUB_REGISTER_TO,

    // BankId
    SWEDEN_BANK_ID_LOGIN_ISSUE,
    SWEDEN_BANK_ID_ACCOUNT_NOT_FOUND, // BankID Account Not Found
    SWEDEN_BANK_ID_AUTHORIZATION_PENDING,
    SWEDEN_BANK_ID_UNAUTHORIZATION;

    /**
     * Returns true for twenty listed reasons and false for the rest. The rest include
     * AUTHENTICATION_FAILED, KYC_ERROR, OTHER_ERROR, REQUEST_FAILED and all four SWEDEN_BANK_ID
     * values. A null argument throws NullPointerException from the enum switch.
     */
    public static boolean isContactUsRequired(PosApiLoginResponseFailureReason errorCode) {
        switch (errorCode) {
            case LOGIN_FAILURE_REASON_COUNTRY_BLOCK:
            case LOGIN_FAILURE_REASON_FRAUD:
            case ACCOUNT_ISSUE:
            case CLOSED:
            case REGRETFULLY_BLOCKED:
            case BLOCKED:
            case ACCOUNT_HACKING_SUSPECT:
            case IP_BLOCKED:
            case ACCESS_BLOCKED:
            case BLOCKED_ON_SUSPICION:
            case TECHNICAL_ERROR:
            case BLOCKED_BY_SELF_EXCLUSION:
            case UNFINISHED_REGISTRATON:
            case DOB_OR_PASSWORD_BLOCKED:
            case RMP_OR_PRMP_KYC_BLOCKED:
            case CURRENCY_BLOCKED:
            case BANNER_LIST:
            case NOT_FUL_FILL_KYC:
            case AAMS_SUB_REGISTER_KO:
            case AAMS_SUB_REGISTER_TO:
                return true;
            case AUTHENTICATION_FAILED:
            case KYC_ERROR:
            case OTHER_ERROR:
            // Any constant added to the enum lands here and returns false unless it is also listed
            // above.
            default:
                return false;
        }
    }


    @SuppressWarnings("Duplicates")
    public static PosApiLoginResponseFailureReason fromRawPosapiCode(int errorCode) {
        switch (errorCode) {
            case 600:
                return AUTHENTICATION_FAILED;
            case 601:
                return CLOSED;
            case 602:
                return BLOCKED_BY_SELF_EXCLUSION;
            case 603:
            case 605:
            case 607:
                return BLOCKED;
            case 611:
            // ACCESS_BLOCKED is also reached from 676 and 677 further down.
            case 606:
                return ACCESS_BLOCKED;
            case 613:
                return ACCOUNT_HACKING_SUSPECT;
            case 608:
                return BLOCKED_ON_SUSPICION;
            case 609:
                return REGRETFULLY_BLOCKED;
            case 610:
                return TECHNICAL_ERROR;
            case 635:
                return UNFINISHED_REGISTRATON;
            case 655:
                return DOB_OR_PASSWORD_BLOCKED;
            case 660:
                return LOGIN_FAILURE_REASON_FRAUD;
            case 663:
                return ACCOUNT_ISSUE;
            case 661:
            case 662:
            case 664:
            case 665:
            case 666:
            case 667:
            case 668:
            case 669:
                return CLOSED;
            case 675:
            case 690:
                return IP_BLOCKED;
            case 676:
            case 677:
                return ACCESS_BLOCKED;
            case 678:
                return LOGIN_FAILURE_REASON_COUNTRY_BLOCK;
            case 693:
                return NOT_FUL_FILL_KYC;
            case 694:
                return RMP_OR_PRMP_KYC_BLOCKED;
            case 695:
                return CURRENCY_BLOCKED;
            case 696:
                return LOGIN_FAILURE_REASON_COUNTRY_BLOCK;
            case 616:
                return AAMS_SUB_REGISTER_KO;
            case 617:
                return AAMS_SUB_REGISTER_TO;

            // The 1700–1703 codes map one-to-one onto the four BankId reasons.
            case 1700:
                return SWEDEN_BANK_ID_LOGIN_ISSUE;
            case 1701:
                return SWEDEN_BANK_ID_ACCOUNT_NOT_FOUND;
            case 1702:
                return SWEDEN_BANK_ID_AUTHORIZATION_PENDING;
            case 1703:
                return SWEDEN_BANK_ID_UNAUTHORIZATION;
            // Any unlisted code, such as 604 or 0, gives OTHER_ERROR. KYC_ERROR, REQUEST_FAILED
            // and BANNER_LIST are never produced by this method.
            default:
                return OTHER_ERROR;
        }
    }
}
