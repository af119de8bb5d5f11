/*
 * Builds and posts one tappable notification that shows the distance between two coordinates and
 * opens linkedActivity. Each call to show first registers the channel, then builds the tap intent,
 * formats the distance and posts under a fixed id. Because the id never changes, a newer call
 * replaces the earlier notification instead of adding a second one.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

/**
 * The last-mile notification: when the car is parked away from its navigation's destination, it tells the user how far
 * the destination is on foot. Tapping it opens [linkedActivity], the app's screen that the Bluetooth receivers link to.
 */
class LastMileNotification(private val linkedActivity: Class<out Activity>) {

    fun show(context: Context, from: GeoCoordinate, to: GeoCoordinate) {
        // Registering a channel whose id already exists does not create a second channel, so
        // calling show repeatedly is harmless.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.mycar_route_last_mile_notification_channel),
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        // NEW_TASK lets the activity start from a context that is not an activity; CLEAR_TOP
        // reuses an open instance and closes the screens above it.
        val intent = Intent(context, linkedActivity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions, and
        // FLAG_UPDATE_CURRENT makes a pending intent that already exists under this request code
        // take the new intent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The distance is truncated to a whole number before formatting, so 812.9 becomes 812.
        val distance = getDistanceString(context, from.distanceTo(to).toInt(), UnitProvider.distanceUnit)
        // Auto cancel removes the notification once the user taps it.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_walking)
            .setContentTitle(context.getString(R.string.mycar_route_last_mile_notification_title))
            .setContentText(context.getString(R.string.mycar_route_last_mile_notification_text, distance))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private companion object {
        /**
         * Changing this id registers a new channel and leaves the user's settings for the old one
         * behind.
         */
        const val CHANNEL_ID = "last_mile_navigation"
        /**
         * Serves as both the pending intent's request code and the notification id.
         */
        const val NOTIFICATION_ID = 713
    }
}
