package com.ixtatia.mbmobilesdk.service.login.persistence

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.service.login.persistence.model.AuthenticationState
import com.ixtatia.mbmobilesdk.utils.extensions.getEncryptedSharedPreferences
import com.google.gson.Gson

/**
 * Class to handle migration from saved Gson object to flat SharedPreferences entities
 * The purpose of this is to migrate the shared preferences from the old way to save token
 * to the newer flatest direct savings method.
 */
class LegacyAuthStateHandler(context: Context, keyStoreAlias: String) {
    companion object {
        private const val KEY_AUTH_STATE = "AuthenticationState"
    }

    /**
     * This uses the same preferences file name as LoginDataLocalDataSourceImplPrivate, so the
     * legacy entry and the flat keys live side by side.
     */
    private val settingsName = "${context.packageName}_oauth_prefs"
    private val sharedPreferences: SharedPreferences = context
        .getEncryptedSharedPreferences(keyStoreAlias, settingsName, Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    /**
     * Migrates the auth state from a {@link Gson} saved entity to flat shared preferences keys
     * @param loginDataLocalDataSource AuthStateLocalDataSource that is used by the new one
     */
    suspend fun migrateAuthState(loginDataLocalDataSource: LoginDataLocalDataSource) {
        // A missing or empty entry yields null, so nothing is migrated.
        val value = sharedPreferences.getString(KEY_AUTH_STATE, "").orEmpty().takeIf { it.isNotEmpty() }
            ?.run {
                try {
                    gson.fromJson(this, AuthenticationState::class.java)
                } catch (exception: Exception) {
                    // An unparseable legacy entry is removed so it is not parsed again on every
                    // start.
                    clearAuthState()
                    null
                }
            }
        // Once the entry parses, it is removed and rewritten as flat keys, so migration runs only
        // once.
        if (value != null) {
            clearAuthState()
            loginDataLocalDataSource.saveAuthState(value)
        }
    }

    /**
     * Clears shared preferences saved state
     */
    fun clearAuthState() {
        sharedPreferences.edit().apply {
            remove(KEY_AUTH_STATE)
            apply()
        }
    }
}
