/*
 * Stores the FIN or VIN of the selected vehicle in encrypted shared preferences and mirrors it in
 * a StateFlow that starts from the stored value. selectVehicle and clear update the flow directly
 * after writing. A change listener registered in init also refreshes the flow whenever the key
 * changes. Blank stored values are reported as null, both by selectedVehicleId and by the flow.
 */
package com.ixtatia.mbmobilesdk.service.vehicleselector.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.utils.extensions.getEncryptedSharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Class handling storage for selected vehicle in mobile app.
 * Using SharedPrefs to store the data and publishing the current state using Kotlin StateFlow.
 *
 * @property encryptedPrefs delegation for encrypted storing
 * @property selectedVehicleFinOrVin StateFlow used to publish the state of the selected vehicle fin or vin
 */
internal class PrivateSelectedVehiclePreference(private val context: Context) :
    SelectedVehiclePreference {

    private val encryptedPrefs = encryptedPref()
    /**
     * This must come after encryptedPrefs, because property initializers run in declaration order
     * and selectedVehicleId reads encryptedPrefs.
     */
    private var selectedVehicleFinOrVin = MutableStateFlow(selectedVehicleId())

    init {
        encryptedPrefs.registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                KEY_SELECTED_VEHICLE -> {
                    val value = sharedPreferences.getString(KEY_SELECTED_VEHICLE, "")
                    // This applies the same blank-to-null rule as selectedVehicleId, so a
                    // whitespace-only value such as "  " emits null.
                    selectedVehicleFinOrVin.value = if (value.isNullOrBlank()) {
                        null
                    } else {
                        value
                    }
                }
            }
        }
    }

    override fun selectedVehicleId(): String? {
        val finOrVin = encryptedPrefs.getString(KEY_SELECTED_VEHICLE, Defaults.FIN_OR_VIN)
        return if (finOrVin.isNullOrBlank()) {
            null
        } else {
            finOrVin
        }
    }

    override fun selectedVehicleFinOrVin(): StateFlow<String?> {
        return selectedVehicleFinOrVin
    }

    override fun selectVehicle(finOrVin: String) {
        encryptedPrefs.edit {
            putString(KEY_SELECTED_VEHICLE, finOrVin)
        }
        // The value is re-read from storage instead of taking finOrVin, so a blank argument
        // publishes null. If the listener later sets the same value, the StateFlow ignores it as
        // equal.
        selectedVehicleFinOrVin.value = selectedVehicleId()
    }

    override fun clear() {
        encryptedPrefs.edit {
            putString(KEY_SELECTED_VEHICLE, Defaults.FIN_OR_VIN)
        }
        // The key is overwritten with the default rather than removed. tryEmit on a
        // MutableStateFlow does not suspend and sets the value to null.
        selectedVehicleFinOrVin.tryEmit(null)
    }

    private fun encryptedPref(): SharedPreferences {
        return context.getEncryptedSharedPreferences(
            ALIAS,
            SETTINGS_NAME,
            singleMasterKey = true
        )
    }

    private object Defaults {
        const val FIN_OR_VIN = ""
    }

    companion object {
        private const val SETTINGS_NAME = "mb.carkit.vehicle.preferences.internal.storage"
        private const val ALIAS = "com.ixtatia.mb.carkit.vehicle.preferences.internal.storage.alias"
        private const val KEY_SELECTED_VEHICLE = "mb.vehicle.storage.selected.vehicle"
    }
}
