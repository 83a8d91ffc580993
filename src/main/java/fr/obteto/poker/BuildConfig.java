package fr.obteto.poker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.obteto.poker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 50603;
  public static final String VERSION_NAME = "5.6.3";
  public static final String GcmSenderIdForMc = "YOUR_GCM_SENDER_ID";
  public static final String McAccessToken = "YOUR_MC_ACCESS_TOKEN";
  public static final String McAppId = "YOUR_MC_APP_ID";
}
