package com.ixtatia.companion.bluetooth.framework.notification;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The app's look of the notification that the connection service shows while it runs.
 */
public interface NotificationCustomizer {
    void customizeNotification(NotificationCompat.Builder builder, Context context);

    void customizeNotificationChannel(NotificationChannel channel, Context context);
}
