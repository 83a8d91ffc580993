/*
 * String constants used as activity identifiers, each equal to its own field name.
 * GeneralRadiatorWebActivityContainer and GeneralUrlOpenerActivityContainer reference them through
 * ActivityIdTag.
 */
package com.zenrino.ui.consts;

public class BaseAppActivityIds {
	public static final String HelpActivityId = "HelpActivityId";	
	public static final String GeneralWebActivityId = "GeneralWebActivityId";
	public static final String GeneralUrlOpenerActivityId = "GeneralUrlOpenerActivityId";

	public static final String GeneralRadiatorWebActivityId = "GeneralRadiatorWebActivityId";
	public static final String HelpRadiatorActivityId = "HelpRadiatorActivityId";

    public static final String MainMenuActivityId = "MainMenuActivityId";
	public static final String WelcomeActivityId = "WelcomeActivityId";
	public static final String MaintenanceActivityId = "MaintenanceActivityId";
	public static final String SplashActivityId = "SplashActivityId";
	public static final String UploadDocumentActivityId = "UploadDocumentActivityId";
}
