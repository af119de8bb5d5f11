package com.ixtatia.mbmobilesdk.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.persistence.encryption.EncryptedSharedPreferencesUtil
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.SharedPreferencesPreference
import com.ixtatia.mbmobilesdk.utils.preferencesForSharedUserId

fun SharedPreferences.booleanPreference(key: String, default: Boolean): Preference<Boolean> =
    object : SharedPreferencesPreference<Boolean>(this, key) {
        override fun get(): Boolean = getBoolean(key, default)
        override fun set(value: Boolean) {
            edit().putBoolean(key, value).apply()
        }
    }

fun SharedPreferences.stringPreference(key: String, defaultValue: String): Preference<String> =
    object : SharedPreferencesPreference<String>(this, key) {
        override fun get(): String = getString(key, defaultValue) ?: defaultValue
        override fun set(value: String) {
            edit().putString(key, value).apply()
        }
    }

/**
 * The preferences that the apps of one shared user id use together: this app's own file of the
 * name, initialized from the others by the callers.
 */
fun getMultiAppSharedPreferences(context: Context, settingsName: String, sharedUserId: String): SharedPreferences =
    context.preferencesForSharedUserId(settingsName, sharedUserId).first()

/**
 * Encrypted preferences of the given name, recreated empty when their key is lost.
 */
fun Context.getEncryptedSharedPreferences(
    keyStoreAlias: String,
    settingsName: String,
    mode: Int = Context.MODE_PRIVATE,
    singleMasterKey: Boolean = false,
): SharedPreferences = EncryptedSharedPreferencesUtil.createWithRecovery(this, settingsName)
