package com.ixtatia.mbmobilesdk.service.vehicleselector.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.utils.extensions.getEncryptedSharedPreferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Class handling storage for selected vehicle in web.
 * Using SharedPrefs to store the data and publishing the current state using Kotlin StateFlow.
 *
 * @property encryptedPrefs delegation for encrypted storing
 * @property selectedVehicleFinOrVin StateFlow used to publish the state of the selected vehicle fin or vin
 */
internal class PrivateWebSelectedVehiclePreference(private val context: Context) : SelectedVehiclePreference {

    private val encryptedPrefs = encryptedPref()
    /**
     * Initializers run in declaration order, so encryptedPrefs must be set before this reads the
     * stored value. The flow starts as null when that value is blank.
     */
    private var selectedVehicleFinOrVin = MutableStateFlow(selectedVehicleId())


    /**
     * A stored empty string means no selection and is returned as null.
     */
    override fun selectedVehicleId(): String? {
        val finOrVin = encryptedPrefs.getString(KEY_SELECTED_VEHICLE, Defaults.FIN_OR_VIN)
        return if (finOrVin.isNullOrBlank()) {
            null
        } else {
            finOrVin
        }
    }

    /**
     * No change listener is registered, so this flow only changes through selectVehicle and clear
     * on this instance.
     */
    override fun selectedVehicleFinOrVin(): StateFlow<String?> {
        return selectedVehicleFinOrVin
    }

    override fun selectVehicle(finOrVin: String) {
        encryptedPrefs.edit {
            putString(KEY_SELECTED_VEHICLE, finOrVin)
        }
        // Reading back applies the blank-to-null rule, so a blank finOrVin publishes null.
        selectedVehicleFinOrVin.value = selectedVehicleId()
    }

    override fun clear() {
        encryptedPrefs.edit {
            // The empty default marks "no selection" without removing the key.
            putString(KEY_SELECTED_VEHICLE, Defaults.FIN_OR_VIN)
        }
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
        /**
         * The file name differs from the app preference, so the web selection is stored
         * separately. The alias and key are shared.
         */
        private const val SETTINGS_NAME = "mb.carkit.vehicle.preferences.internal.storage.web"
        private const val ALIAS = "com.ixtatia.mb.carkit.vehicle.preferences.internal.storage.alias"
        private const val KEY_SELECTED_VEHICLE = "mb.vehicle.storage.selected.vehicle"
    }
}
