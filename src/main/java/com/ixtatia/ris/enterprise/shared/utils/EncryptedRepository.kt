/*
 * Keeps string values in an encrypted SharedPreferences file, addressing each entry by plain
 * concatenation of prefix and key, so prefix "a" with key "bc" and prefix "ab" with key "c" reach
 * the same entry.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.persistence.encryption.EncryptedSharedPreferencesUtil

class EncryptedRepository(val context: Context) {

    private companion object {
        private const val SETTINGS_NAME = "mystar.encrypted.prefs"
    }

    /**
     * Obtained again on every read, write and remove rather than held in a field.
     */
    private fun encryptedPref(): SharedPreferences =
            EncryptedSharedPreferencesUtil.createWithRecovery(
                    context, SETTINGS_NAME
            )

    fun putString(prefix: String = "", key: String, value: String) {
        // apply() writes asynchronously and reports no failure to the caller.
        encryptedPref().edit().putString("$prefix$key", value).apply()
    }

    /**
     * Returns null when nothing is stored under the combined key.
     */
    fun getString(prefix: String = "", key: String): String? =
            encryptedPref().getString("$prefix$key", null)

    fun remove(prefix: String = "", key: String) {
        encryptedPref().edit().remove("$prefix$key").apply()
    }
}
