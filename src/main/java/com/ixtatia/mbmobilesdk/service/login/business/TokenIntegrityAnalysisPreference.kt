/*
 * Keeps one boolean flag marking that a token refresh is pending, held in encrypted preferences
 * tied to the given keystore alias. Both methods write the flag synchronously with commit and
 * return whether the write succeeded.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.utils.extensions.getEncryptedSharedPreferences

/**
 * Helper class used to maintain the pending token refresh state.
 */
class TokenIntegrityAnalysisPreference(context: Context, keyStoreAlias: String) {
    /**
     * Prefixing with the package name gives each app its own preferences file name.
     */
    private val settingsName: String = "${context.packageName}_token_analysis_prefs"
    private val sharedPreferences: SharedPreferences =
            context.getEncryptedSharedPreferences(keyStoreAlias, settingsName, Context.MODE_PRIVATE)

    fun persistTokenRefreshPendingState(): Boolean {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_TOKEN_REFRESH_PENDING, true)
        return editor.commit()
    }

    fun clearTokenRefreshPendingState(): Boolean {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_TOKEN_REFRESH_PENDING, false)
        return editor.commit()
    }

    companion object {
        private const val KEY_TOKEN_REFRESH_PENDING = "TokenRefreshPending"
    }
}
