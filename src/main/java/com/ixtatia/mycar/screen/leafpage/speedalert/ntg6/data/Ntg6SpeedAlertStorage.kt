/*
 * Stores speed-alert violations for each vehicle in the app's default SharedPreferences, as one
 * Gson JSON list under the prefix joined with the vehicle identifier. Every change reads the whole
 * list, edits it in memory and writes the whole list back.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.ixtatia.ris.enterprise.shared.sdkwrapper.speed.model.SpeedAlertViolation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Ntg6SpeedAlertStorage(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val violationDataPrefix = "VIOLATION_"

    fun saveSpeedAlertViolations(vin: String, speedAlertViolations: List<SpeedAlertViolation>) {
        val toJson = Gson().toJson(speedAlertViolations)

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after sees the new list.
        prefs.edit()
            .putString(violationDataPrefix + vin, toJson)
            .apply()
    }

    fun getSpeedAlertViolations(vin: String): List<SpeedAlertViolation> {
        val emptyResult = emptyList<SpeedAlertViolation>()

        // A missing key and an empty string both give an empty list, so a vehicle that was never
        // saved returns [].
        return prefs.getString(violationDataPrefix + vin, null)
            ?.run {
                if (isEmpty()) {
                    return@run emptyResult
                }

                return@run Gson().fromJson<List<SpeedAlertViolation>>(this, object : TypeToken<List<SpeedAlertViolation>>() {}.type)
            }
            ?: emptyResult
    }

    /**
     * Drops every entry with a matching id. If nothing matches, the same list is written back
     * unchanged.
     */
    fun removeViolation(finOrVin: String, id: String) {
        getSpeedAlertViolations(finOrVin)
            .filterNot { speedAlertViolation -> speedAlertViolation.id == id }
            .run { saveSpeedAlertViolations(finOrVin, this) }
    }

    fun removeViolations(finOrVin: String) {
        // Keeps the key and stores the JSON of an empty list ("[]") rather than removing it.
        saveSpeedAlertViolations(finOrVin, emptyList())
    }
}
