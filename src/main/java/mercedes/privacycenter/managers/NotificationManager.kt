package mercedes.privacycenter.managers

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import mercedes.privacycenter.R

/** Posts the privacy center's notifications (e.g. a finished download). */
class NotificationManager(private val context: Context) {

    fun sendNotification(@StringRes titleId: Int, text: String, onTapIntent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.privacy_center_notification_channel), android.app.NotificationManager.IMPORTANCE_DEFAULT)
        )
        val pendingIntent = PendingIntent.getActivity(context, 0, onTapIntent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_arrow_go)
            .setContentTitle(context.getString(titleId))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            manager.notify(text.hashCode(), notification)
        }
    }

    private companion object {
        const val CHANNEL_ID = "privacy_center"
    }
}
