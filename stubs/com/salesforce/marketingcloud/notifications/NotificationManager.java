/*
 * Stand-in for the Salesforce Marketing Cloud SDK's notification manager (not served by Maven
 * Central): the app's notification builder hook and the SDK's default system notification.
 */
package com.salesforce.marketingcloud.notifications;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

public class NotificationManager {

    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage notificationMessage);
    }

    /**
     * The default notification for a push: the app's icon, the title and the alert text.
     */
    public static NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage message) {
        return new NotificationCompat.Builder(context, "Notification")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title())
                .setContentText(message.alert())
                .setAutoCancel(true);
    }
}
