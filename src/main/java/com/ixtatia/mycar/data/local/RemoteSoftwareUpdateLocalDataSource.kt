package com.ixtatia.mycar.data.local

import android.content.SharedPreferences

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.google.gson.Gson

/**
 * A class that comprises the business logic pertaining to managing software update information.
 * It delegates the management of software update data with the Shared Preferences
 */
class RemoteSoftwareUpdateLocalDataSource(private val prefs: SharedPreferences) {

    companion object {
        /**
         * Key prefix for the time the user dismissed the software update.
         */
        const val SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX = "SOFTWARE_UPDATE_DISMISS_TIME"
        /**
         * Used for storing the Information about an Vehicles SoftwareUpdate
         **/
        const val SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX = "SOFTWARE_UPDATE_"
    }

    /**
     * Returns the stored time when the user dismissed the software update.
     * Returns 0 if no dismiss time was saved.
     *
     * @param finOrVin The VIN or FIN of the vehicle for which the update will be checked.
     * @return The stored dismiss time. 0 if none has been saved.
     */
    fun getDismissUpdateTime(finOrVin: String): Long {
        // The key is the prefix joined to finOrVin with no separator. A missing key reads as 0,
        // which callers treat as never dismissed.
        return prefs.getLong(SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX + finOrVin, 0)
    }


    /**
     * Save the time when the user dismissed the software update.
     *
     * @param finOrVin The VIN or FIN of the vehicle for which the software update will be saved.
     * @param time The dismiss time to store.
     */
    fun saveDismissUpdateTime(finOrVin: String, time: Long) {
        // apply() writes to disk in the background, but getDismissUpdateTime on the same prefs
        // sees the new value at once.
        prefs.edit().putLong(SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX + finOrVin, time).apply()
    }


    /**
     * Stores the provided VehicleSoftwareUpdateInformation on the Shared Preferences.
     *
     * @param vin the VIN to assign for the provided VehicleSoftwareUpdateInformation
     * @param softwareUpdateInformation the Softwareupdate information to store locally
     */
    fun saveVehicleSoftwareUpdateInformation(
        vin: String,
        softwareUpdateInformation: VehicleSoftwareUpdateInformation?
    ) {
        // Gson turns a null argument into the text "null", so saving null stores that string
        // rather than removing the key.
        val json = Gson().toJson(softwareUpdateInformation)
        prefs.edit().putString(SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX + vin, json).apply()
    }

    /**
     * Gets the cached locally VehicleSoftwareUpdateInformation.
     *
     * @param vin The VIN of the vehicle for which SoftwareUpdate will be fetched.
     * @return The requested [VehicleSoftwareUpdateInformation || NULL]
     */
    fun getVehicleSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? {
        // Gson returns null for both a missing key and a stored "null". For example,
        // SOFTWARE_UPDATE_ + ABC123 reads key SOFTWARE_UPDATE_ABC123.
        return Gson().fromJson(
            prefs.getString(SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX + vin, null),
            VehicleSoftwareUpdateInformation::class.java
        )
    }
}
