/*
 * Holds the one Preferences DataStore file of booking remind-me data.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore allows one instance per file, so this delegate stays the only one.
 */
private val Context.bookingRemindMeDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "BOOKING_APPOINTMENTS_REMIND_ME"
)

/**
 * The application context ties the store to the process, not a screen.
 */
internal fun getDataStore(context: Context): DataStore<Preferences> =
    context.applicationContext.bookingRemindMeDataStore
