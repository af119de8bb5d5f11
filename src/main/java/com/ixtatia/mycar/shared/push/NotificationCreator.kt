/*
 * Shows push content either as a system notification or as an in-app dialog activity.
 * sendNotification first registers the channel, then posts a notification. Tapping it opens
 * LoginActivity in a fresh task, carrying the push's deep link as the intent data.
 * sendInAppNotification starts MercedesMePushDialogActivity right away.
 */
package com.ixtatia.mycar.shared.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlin.random.Random

object NotificationCreator {
    const val NOTIFICATION_TAG = "mercedes.me.notifications"

    fun sendNotification(
        context: Context,
        push: PushData
    ) {
        // The channel is registered before every post, so the channel ID given to the builder
        // always exists.
        createNotificationChannel(context)

        // This one random value serves as both the notification ID and the PendingIntent request
        // code. Separate pushes therefore neither replace one another nor share a PendingIntent,
        // unless two draws happen to collide.
        val notificationId = Random.nextInt()
        val intent =
            Intent(context, LoginActivity::class.java).apply {
                // A null deep link leaves the data null, so LoginActivity starts without a URI.
                data = push.deepLinkReference?.let { Uri.parse(it) }
                // CLEAR_TASK together with NEW_TASK removes any existing task before LoginActivity
                // starts.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

        val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE

        val pendingIntent =
            PendingIntent.getActivity(
                context,
                notificationId,
                intent,
                pendingIntentFlags
            )

        // The ID here is the enum's name, while the channel is created with toString(). These
        // match because the enum does not override toString.
        val builder =
            NotificationCompat.Builder(context, NotificationChannel.CONNECT_SERVICES.name)
                .setSmallIcon(R.drawable.ic_mercedes_benz_icon)
                .setContentTitle(push.title)
                .setContentText(push.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(push.body))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notification = builder.build()
        // A SecurityException from notify is caught and logged. The notification is then dropped
        // instead of crashing the caller.
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, notificationId, notification)
        } catch (e: SecurityException) {
            MyStarLogger.e("Not able to notify $NOTIFICATION_TAG", throwable = e)
        }
    }

    private fun createNotificationChannel(context: Context) {
        val notificationChannel =
            android.app.NotificationChannel(
                NotificationChannel.CONNECT_SERVICES.toString(),
                context.getString(NotificationChannel.CONNECT_SERVICES.nameRes),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setDescription(context.getString(NotificationChannel.CONNECT_SERVICES.descriptionRes))
            }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(notificationChannel)
    }

    fun sendInAppNotification(
        context: Context,
        data: PushData
    ) {
        val intent =
            MercedesMePushDialogActivity.getStartIntent(context, data).apply {
                // NEW_TASK is needed because the context may not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }

    enum class NotificationChannel(
        @StringRes val nameRes: Int,
        @StringRes val descriptionRes: Int
    ) {
        CONNECT_SERVICES(R.string.mystar_notification_channel_connect_services_name, R.string.mystar_notification_channel_connect_services_name);
    }
}
