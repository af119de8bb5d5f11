/*
 * Supplies a persistent random key as raw bytes: it is generated once, stored Base64-encoded in an
 * encrypted preferences file, and read back on later calls.
 */
package com.ixtatia.mbmobilesdk.persistence.encryption

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

internal class DatabaseKeys {
    companion object {
        /**
         * 64 random bytes, that is 512 bits, before Base64 encoding.
         */
        private const val KEY_LENGTH = 64
        private const val FILE_NAME = "database_secret_prefs"
        private const val MASTER_KEY_SHARED_PREF_ALIAS = "database_master_key"

        fun getOrCreate(context: Context): ByteArray {
            // If the file is corrupt, the helper deletes and recreates it, so a new key is
            // generated and the old one is lost.
            val sharedPrefs = EncryptedSharedPreferencesUtil.createWithRecovery(context, FILE_NAME)

            when (!sharedPrefs.contains(MASTER_KEY_SHARED_PREF_ALIAS)) {
                true -> {
                    with(sharedPrefs.edit()) {
                        putString(
                            MASTER_KEY_SHARED_PREF_ALIAS,
                            ByteArray(KEY_LENGTH)
                                .also { secretKey ->
                                    SecureRandom().nextBytes(secretKey)
                                }
                                .let { secretKey ->
                                    Base64.encodeToString(secretKey, Base64.DEFAULT)
                                },
                        )
                        apply()
                    }
                }

                else -> { /* nothing to do */ }
            }

            // apply() updates the in-memory copy at once, so a key written just above is already
            // readable here.
            return Base64.decode(sharedPrefs.getString(MASTER_KEY_SHARED_PREF_ALIAS, null), Base64.DEFAULT)
        }
    }
}
