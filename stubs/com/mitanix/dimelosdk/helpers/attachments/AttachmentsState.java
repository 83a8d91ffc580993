/*
 * Stand-in for the Mitanix chat SDK's attachment switches (the SDK is not served by any
 * registry): which kinds of attachment (photo library, camera, location) the chat offers. Each is
 * on until switched off, and camera/location need the device to have them.
 */
package com.mitanix.dimelosdk.helpers.attachments;

import android.content.Context;
import android.content.pm.PackageManager;

public class AttachmentsState {

    private static boolean attachments = true;
    private static boolean library = true;
    private static boolean camera = true;
    private static boolean location = true;
    private static boolean cameraAvailable;
    private static boolean gmsAvailable;

    public static void detectCameraAvailable(Context context) {
        cameraAvailable = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** Location attachments need a maps API key in the app's manifest meta-data. */
    public static void detectGmsApiKeyAvailable(Context context) {
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            gmsAvailable = meta != null && meta.containsKey("com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            gmsAvailable = false;
        }
    }

    public static void toggleAttachmentsState(boolean enabled) {
        attachments = enabled;
    }

    public static void toggleLibraryAttachmentState(boolean enabled) {
        library = enabled;
    }

    public static void toggleCameraAttachmentState(boolean enabled) {
        camera = enabled;
    }

    public static void toggleLocationAttachmentState(boolean enabled) {
        location = enabled;
    }

    public static Boolean isLibraryAttachmentEnabled() {
        return attachments && library;
    }

    public static Boolean isCameraAttachmentEnabled(Context context) {
        return attachments && camera && cameraAvailable;
    }

    public static Boolean isLocationAttachmentEnabled(Context context) {
        return attachments && location && gmsAvailable;
    }

    public static Boolean isAttachmentsEnabled(Context context) {
        return isLibraryAttachmentEnabled() || isCameraAttachmentEnabled(context) || isLocationAttachmentEnabled(context);
    }
}
