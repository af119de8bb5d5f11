/*
 * Stores speed fences and speed fence violations in the default shared preferences, one Gson JSON
 * string per list, under a fixed prefix joined to the given vehicle identifier. Reads return an
 * empty list when the key is missing or holds an empty string. Writes replace the whole stored
 * list and use apply, so removing a violation means reading, filtering and rewriting the full
 * list.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.SpeedFenceViolation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Ntg7SpeedAlertStorage(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val speedFenceDataPrefix = "SPEED_FENCE_"
    private val speedFenceViolationDataPrefix = "SPEED_FENCE_VIOLATION_"

    fun getSpeedFences(vin: String): List<SpeedFence> {
        return parseSpeedFences(speedFenceDataPrefix + vin)
    }

    /**
     * A missing key and an empty string both give an empty list; otherwise Gson decodes the JSON,
     * using the TypeToken so the list keeps its generic element type.
     */
    private fun parseSpeedFences(key: String): List<SpeedFence> {
        var result = emptyList<SpeedFence>()
        prefs.getString(key, null)?.let { serializedSpeedAlerts ->
            if (serializedSpeedAlerts.isNotEmpty()) {
                val speedFenceList = object : TypeToken<List<SpeedFence>>() {

                }.type
                result = Gson().fromJson(serializedSpeedAlerts, speedFenceList)
            }
        }
        return result
    }

    fun getSpeedFenceViolations(vin: String): List<SpeedFenceViolation> {
        val serializedSpeedAlertViolations = prefs.getString(speedFenceViolationDataPrefix + vin, null)

        var result = emptyList<SpeedFenceViolation>()
        if (!serializedSpeedAlertViolations.isNullOrEmpty()) {
            val speedFenceViolationList = object : TypeToken<List<SpeedFenceViolation>>() {

            }.type
            result = Gson().fromJson(serializedSpeedAlertViolations, speedFenceViolationList)
        }

        return result
    }

    fun saveSpeedFence(vin: String, speedFences: List<SpeedFence>) {
        prefs.edit()
            .putString(speedFenceDataPrefix + vin, Gson().toJson(speedFences))
            .apply()
    }

    /**
     * Overwrites the whole stored list for this identifier.
     */
    fun saveSpeedFenceViolations(vin: String, speedFenceViolations: List<SpeedFenceViolation>?) {
        prefs.edit()
            .putString(speedFenceViolationDataPrefix + vin, Gson().toJson(speedFenceViolations))
            .apply()
    }

    /**
     * Removes from a copy every entry whose violationId equals id, duplicates included, while
     * looping over the original, so the list being iterated is never modified; the copy is then
     * saved, even when no entry matched.
     */
    fun removeViolation(finOrVin: String, id: Int) {
        val violations = getSpeedFenceViolations(finOrVin)
        val violationsEditable = ArrayList(violations)
        for (element in violations) {
            if (element.violationId == id) {
                violationsEditable.remove(element)
            }
        }
        saveSpeedFenceViolations(finOrVin, violationsEditable)
    }

    /**
     * Saves an empty JSON array, which reads back as an empty list.
     */
    fun removeAllViolations(finOrVin: String) {
        saveSpeedFenceViolations(finOrVin, emptyList())
    }

}
