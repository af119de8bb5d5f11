/*
 * Keeps one SharedPreferences flag recording that feature toggles were synchronized after login.
 * The flag is only ever set to true here.
 */
package com.ixtatia.mycar.initialization

import android.content.SharedPreferences

internal class InitializationRepository(
    private val sharedPreferences: SharedPreferences,
) {

    fun markFeatureTogglesSynchronizedAfterLogin() {
        sharedPreferences.edit().apply {
            putBoolean(FEATURE_TOGGLES_SYNCHRONIZED_AFTER_LOGIN, true)
        }.apply()
    }

    fun alreadySynchronizedAfterLogin(): Boolean {
        // Returns false until the mark method has written the key.
        return sharedPreferences.getBoolean(FEATURE_TOGGLES_SYNCHRONIZED_AFTER_LOGIN, false)
    }

    companion object {
        const val FEATURE_TOGGLES_SYNCHRONIZED_AFTER_LOGIN = "FEATURE_TOGGLES_SYNCHRONIZED_AFTER_LOGIN"
    }
}
