/*
 * Stores the selected vehicle under one key in preferences obtained for the given shared user id,
 * and mirrors the stored value in a state flow. The flow starts from the stored value. It changes
 * only when selectVehicle or clear on this instance writes the key, and both methods write first
 * and then update the flow.
 */
package com.ixtatia.mbmobilesdk.service.vehicleselector.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.utils.extensions.getMultiAppSharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the selected vehicle in the preferences that the apps of one shared user id have in
 * common.
 */
internal class SharedSelectedVehiclePreference(
    context: Context,
    sharedUserId: String
) : SelectedVehiclePreference {

    private val prefs: SharedPreferences =
        getMultiAppSharedPreferences(context, SETTINGS_NAME, sharedUserId)
    /**
     * Declared after prefs because its initial value reads prefs through selectedVehicleId; in the
     * other order that read would find prefs not yet initialized.
     */
    private val selectedVehicleFinOrVin = MutableStateFlow(selectedVehicleId())

    /**
     * A blank stored value counts as no selection, the same as a missing key.
     */
    override fun selectedVehicleId(): String? =
        prefs.getString(KEY_SELECTED_VEHICLE, null)?.takeIf { it.isNotBlank() }

    override fun selectedVehicleFinOrVin(): StateFlow<String?> = selectedVehicleFinOrVin

    override fun selectVehicle(finOrVin: String) {
        prefs.edit { putString(KEY_SELECTED_VEHICLE, finOrVin) }
        // Reads the value back instead of using finOrVin, so a blank argument such as "  " is
        // stored but published to the flow as null.
        selectedVehicleFinOrVin.value = selectedVehicleId()
    }

    override fun clear() {
        prefs.edit { remove(KEY_SELECTED_VEHICLE) }
        // Set directly to null because the key has just been removed, which is also what a
        // read-back would give.
        selectedVehicleFinOrVin.value = null
    }

    private companion object {
        private const val SETTINGS_NAME = "mb.carkit.vehicle.preferences.shared.storage"
        private const val KEY_SELECTED_VEHICLE = "mb.vehicle.storage.selected.vehicle"
    }
}
