package com.ixtatia.ris.enterprise.mymap.persistence

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers, across starts, which location hints of the map tab the user has already seen: the device location
 * permission info, the location service info, and the vehicle location message last dismissed (its string
 * resource id, or none).
 */
class MapTabLocationInfoStateStorage(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun wasDeviceLocationPermissionInfoAlreadyShown(): Boolean = preferences.getBoolean(KEY_PERMISSION_INFO, false)

    fun setDeviceLocationPermissionInfoAsShown() = preferences.edit { putBoolean(KEY_PERMISSION_INFO, true) }

    fun wasDeviceLocationServiceInfoAlreadyShown(): Boolean = preferences.getBoolean(KEY_SERVICE_INFO, false)

    fun setDeviceLocationServiceInfoAsShown() = preferences.edit { putBoolean(KEY_SERVICE_INFO, true) }

    fun wasVehicleLocationInfoAlreadyShown(): Int? =
        if (preferences.contains(KEY_VEHICLE_INFO)) preferences.getInt(KEY_VEHICLE_INFO, 0) else null

    fun setVehicleLocationInfoAsShown(messageResId: Int?) = preferences.edit {
        if (messageResId == null) remove(KEY_VEHICLE_INFO) else putInt(KEY_VEHICLE_INFO, messageResId)
    }

    private companion object {
        const val PREFS_NAME = "map_tab_location_info_state"
        const val KEY_PERMISSION_INFO = "device_location_permission_info_shown"
        const val KEY_SERVICE_INFO = "device_location_service_info_shown"
        const val KEY_VEHICLE_INFO = "vehicle_location_info_shown"
    }
}
