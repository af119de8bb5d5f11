package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import java.util.Calendar

/** A source of notifications the vehicle tab marks. */
internal interface NotificationRepository {

    /** Whether it has a notification not consumed yet; may mark some consumed on the way. */
    suspend fun processNotification(): Boolean

    /** Marks its notifications consumed at [calendar]. */
    fun markAsConsumedAt(calendar: Calendar)
}
