/*
 * Stores per-user remind-me-later keys as a string set in a Preferences DataStore. Adds always
 * write, reads stream only while a feature flag is on, and clear runs in the background.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.sdk.ecommerce.utils.orDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class BookingRemindMePreferenceStorageImpl(
    context: Context,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val appPreferences: AppPreferences,
    private val dataStore: DataStore<Preferences> = getDataStore(context),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : BookingRemindMePreferenceStorage {

    /**
     * Reads the set inside the edit transaction, treating a missing entry as empty, then writes it
     * back with the key added; a key already in the set leaves it unchanged.
     */
    override suspend fun addRemindMeLater(key: String) {
        dataStore.edit {
            val bookingAppointmentsRemindMeLater = it[bookingAppointmentsRemindMeLaterPrefKey]
                .orDefault(emptySet())
                .toMutableSet().apply {
                    add(key)
                }

            it[bookingAppointmentsRemindMeLaterPrefKey] = bookingAppointmentsRemindMeLater
        }
    }

    /**
     * With the flag off, the flow completes without emitting. With it on, the flow emits null
     * while no set is stored for the current user.
     */
    override suspend fun getRemindMeLaterSet(): Flow<Set<String>?> {
        return if (isFeatureOn()) {
            dataStore.data.map {
                it[bookingAppointmentsRemindMeLaterPrefKey]
            }
        } else {
            emptyFlow()
        }
    }

    /**
     * Returns at once; the edit runs on coroutineScope and empties this whole DataStore, not only
     * the current user's set.
     */
    override fun clear() {
        coroutineScope.launch {
            dataStore.edit { it.clear() }
        }
    }

    private fun isFeatureOn(): Boolean {
        return activeFeatureFlagsManager.isFeatureActive("ris-mystar-booking-appointment-overview")
    }

    /**
     * The key is recomputed on every access, so its name follows whichever user
     * getUserCiamPreference returns at that moment.
     */
    private val bookingAppointmentsRemindMeLaterPrefKey: Preferences.Key<Set<String>>
        get() = stringSetPreferencesKey(BOOKING_APPOINTMENTS_REMIND_ME_LATER + appPreferences.getUserCiamPreference())

    companion object {
        const val BOOKING_APPOINTMENTS_REMIND_ME_LATER = "booking_appointments_remind_me_later"
    }
}
