/*
 * Stores per-vehicle remote software update data in SharedPreferences: a dismissal timestamp as a
 * Long and the update information as Gson JSON. Each value sits under its own key prefix followed
 * by the vehicle identifier, and writes go through the core-ktx edit block, which applies them
 * asynchronously.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class RemoteSoftwareUpdateLocalDataSource(
    private val prefs: SharedPreferences
) {

    /**
     * This returns 0 when nothing is saved for the vehicle, so any update dated after the epoch
     * compares as newer.
     */
    fun getDismissUpdateTime(finOrVin: String): Long =
        prefs.getLong("$SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX$finOrVin", 0L)

    fun saveDismissUpdateTime(finOrVin: String, time: Long) {
        prefs.edit { putLong("$SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX$finOrVin", time) }
    }

    fun saveVehicleSoftwareUpdateInformation(
        vin: String,
        softwareUpdateInformation: VehicleSoftwareUpdateInformation?
    ) {
        prefs.edit {
            // A null argument is written as the JSON literal null, which the getter parses back to
            // null.
            val vehicleDataAsString = Gson().toJson(softwareUpdateInformation)
            putString("$SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX$vin", vehicleDataAsString)
        }
    }

    fun getVehicleSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? {
        val data = prefs.getString("$SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX$vin", null)
        // If the stored text is missing or empty, this returns null; malformed JSON is logged and
        // also yields null instead of throwing.
        if (!data.isNullOrEmpty()) {
            try {
                return Gson().fromJson(data, VehicleSoftwareUpdateInformation::class.java)
            } catch (exception: JsonSyntaxException) {
                MyStarLogger.e("Not able to parse VehicleSoftwareUpdateInformation", throwable = exception)
            }
        }
        return null
    }

    companion object {
        const val SOFTWARE_UPDATE_INFORMATION_DATA_PREFIX = "SOFTWARE_UPDATE_"
        const val SOFTWARE_UPDATE_DISMISS_UPDATE_TIME_PREFIX =
            "SOFTWARE_UPDATE_DISMISS_TIME"
    }
}
