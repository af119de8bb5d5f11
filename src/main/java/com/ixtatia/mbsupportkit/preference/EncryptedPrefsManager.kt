/*
 * Keeps a web view key, the time it was saved and a hashed user id in encrypted SharedPreferences.
 * init must run first: it builds the store through createWithRecovery, which on failure deletes
 * the preferences file and builds it again. Every getter and setter then reads or writes that one
 * shared instance.
 */
package com.ixtatia.mbsupportkit.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.encryption.EncryptedSharedPreferencesUtil
import java.io.File

object EncryptedPrefsManager {
    private const val PREFS_FILE_NAME = "secure_web_view_prefs"
    private const val KEY_SAVE_MVA_WIDGET_KEY = "webview_key"
    private const val KEY_SAVE_MVA_WIDGET_KEY_TIMESTAMP = "webview_key_timestamp"
    private const val KEY_HASHED_USER_ME_ID = "key_hashed_user_me_id"

    /**
     * Set only by init; calling any accessor before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var encryptedPrefs: SharedPreferences

    /**
     * Calling init again builds a new instance and replaces the old one.
     */
    fun init(context: Context) {
        MBLoggerKit.i("Starting initialization of encrypted shared preferences", tag = "rssm")
        encryptedPrefs = createWithRecovery(context)
    }

    /**
     * Creates the encrypted preferences. If creation fails and [recovery] is set, the
     * preferences file is deleted and created again.
     */
    private fun createWithRecovery(
        context: Context,
        fileName: String = PREFS_FILE_NAME,
        keyScheme: MasterKey.KeyScheme = MasterKey.KeyScheme.AES256_GCM,
        prefKeyEncryptionScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme =
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        prefValueEncryptionScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme =
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        recovery: Boolean = true,
        onRecovered: (() -> Unit)? = null
    ): SharedPreferences {
        MBLoggerKit.d("Get encrypted shared preferences (recovery: $recovery)", tag = "rssm")
        return try {
            MBLoggerKit.i("Creating EncryptedSharedPreferences", tag = "rssm")
            EncryptedSharedPreferences.create(
                context,
                fileName,
                MasterKey.Builder(context).setKeyScheme(keyScheme).build(),
                prefKeyEncryptionScheme,
                prefValueEncryptionScheme
            )
        } catch (e: Exception) {
            // With recovery off, the failure becomes a RuntimeException that carries only the
            // message text.
            if (!recovery) {
                MBLoggerKit.e("Can't recover EncryptedSharedPreferences because of ${e.localizedMessage}", tag = "rssm")
                throw RuntimeException("Failed to create an EncryptedSharedPreferences: ${e.localizedMessage}")
            }
            MBLoggerKit.e("Failed to create an EncryptedSharedPreferences with ${e.localizedMessage}", tag = "rssm")
            MBLoggerKit.d("Recover encrypted SharedPreferences by deleting $fileName.xml file", tag = "rssm")
            // The path is dataDir + "/shared_prefs/" + fileName + ".xml", so by default it is
            // ".../shared_prefs/secure_web_view_prefs.xml". Deleting it drops every stored value.
            // The takeIf skips the delete when the file is absent, and the delete result is
            // ignored.
            File(context.applicationInfo.dataDir + "/shared_prefs/" + fileName + ".xml")
                .takeIf { it.exists() }
                ?.delete()
            // Passes recovery false and no callback, by position, to
            // EncryptedSharedPreferencesUtil.
            val preferences = EncryptedSharedPreferencesUtil.createWithRecovery(
                context,
                fileName,
                keyScheme,
                prefKeyEncryptionScheme,
                prefValueEncryptionScheme,
                false,
                null
            )
            // Runs only after the fallback returns without throwing; init supplies no callback.
            onRecovered?.invoke()
            preferences
        }
    }

    fun saveWebViewKey(key: String) {
        // Key and timestamp go through one editor, so they are applied together. apply writes to
        // disk asynchronously, but reads in this process see the values at once.
        val currentTimeMillis = System.currentTimeMillis()
        encryptedPrefs.edit().putString(KEY_SAVE_MVA_WIDGET_KEY,key).putLong(KEY_SAVE_MVA_WIDGET_KEY_TIMESTAMP,currentTimeMillis).apply()
    }

    fun getWebViewKey(): String? {
        return encryptedPrefs.getString(KEY_SAVE_MVA_WIDGET_KEY, null)
    }

    fun getWebViewKeyTimestamp(): Long {
        // Returns 0 when no key was ever saved or the file was deleted during recovery.
        return encryptedPrefs.getLong(KEY_SAVE_MVA_WIDGET_KEY_TIMESTAMP, 0)
    }

    /**
     * Stores the given string as is; no hashing happens here.
     */
    fun saveHashedUserMeId(meId: String) {
        encryptedPrefs.edit().putString(KEY_HASHED_USER_ME_ID, meId).apply()
    }

    fun getHashedUserMeId(): String? {
        return encryptedPrefs.getString(KEY_HASHED_USER_ME_ID, null)
    }
}
