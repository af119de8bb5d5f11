package mercedesbenz.feature.common.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the system lets this app show notifications (the user may have turned them off in the settings). */
fun areNotificationsEnabledInSystemSettings(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()
