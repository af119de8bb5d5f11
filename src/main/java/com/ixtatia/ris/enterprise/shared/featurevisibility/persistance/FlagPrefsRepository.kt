/*
 * Persists a map of flag keys to LDValue in SharedPreferences as a single Gson JSON string and
 * reads it back. Saving and loading share one preference key, and both log and swallow exceptions,
 * so a failed read comes back as null.
 */
package com.ixtatia.ris.enterprise.shared.featurevisibility.persistance

import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue

class FlagPrefsRepository(private val prefs: SharedPreferences) {
    private val launchdarklyFlags = "LAUNCH_DARKLY_FLAGS"

    fun getStoredFeatureFlags(): FeatureFlags? {
        // A missing or empty stored string counts as nothing saved, so parsing only runs once some
        // text exists.
        if (prefs.getString(launchdarklyFlags, "")?.isNotEmpty() == true) {
            val lds = prefs.getString(launchdarklyFlags, null)
            try {
                return Gson().fromJson(lds, FeatureFlags::class.java)
            } catch (e: Exception) {
                MyStarLogger.d("Issue on getting Launchdarkly keys from prefs $e", "LaunchDarklyRepository")
                return null
            }
        } else {
            return null
        }
    }

    fun saveStoredFeatureFlags(featureFlags: FeatureFlags?) {
        try {
            prefs.edit().putString(launchdarklyFlags, Gson().toJson(featureFlags)).apply()
        } catch (e: Exception) {
            MyStarLogger.d("Issue on saving Launchdarkly keys into prefs $e", "LaunchDarklyRepository")
        }
    }

    data class FeatureFlags(val featureFlagMap: Map<String, LDValue>)

    companion object {
        const val LAUNCHDARKLY_TAG = "LaunchDarklyRepository"
    }
}
