package com.ixtatia.mycar.aftersales.ui.items.booking.storage

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the booked appointments that the user asked to be reminded of later, per user.
 */
interface BookingRemindMePreferenceStorage {
    suspend fun addRemindMeLater(key: String)
    suspend fun getRemindMeLaterSet(): Flow<Set<String>?>
    fun clear()
}
