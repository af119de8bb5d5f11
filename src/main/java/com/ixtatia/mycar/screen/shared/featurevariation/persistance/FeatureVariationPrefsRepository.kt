package com.ixtatia.mycar.screen.shared.featurevariation.persistance

import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Keeps the feature toggle service's text variations between app starts, as JSON.
 */
class FeatureVariationPrefsRepository(private val prefs: SharedPreferences) {

    private val launchDarklyVariations = "LAUNCH_DARKLY_VARIATIONS"

    /** The stored variations; null when none are stored or they can't be read. */
    val storedVariations: FeatureVariations?
        get() {
            val json = prefs.getString(launchDarklyVariations, null)
            if (json.isNullOrEmpty()) return null
            return try {
                Gson().fromJson(json, FeatureVariations::class.java)
            } catch (e: Exception) {
                MyStarLogger.d("Issue on getting variations from prefs $e", TAG)
                null
            }
        }

    /** Stores the variations; null clears them. */
    fun saveVariations(variations: FeatureVariations?) {
        prefs.edit().putString(launchDarklyVariations, variations?.let { Gson().toJson(it) }).apply()
    }

    data class FeatureVariations(val variationsMap: Map<String, String>)

    private companion object {
        const val TAG = "LaunchDarklyRepository"
    }
}
