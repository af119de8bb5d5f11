/*
 * Wraps single SharedPreferences keys as Preference objects. Each factory returns an anonymous
 * SharedPreferencesPreference bound to the receiver and a key. Its get reads the stored value
 * again on every call, and its set writes through edit().apply(). The boolean variant also keeps a
 * MutableStateFlow, which is seeded once from the stored value when the object is built and
 * updated after each set.
 */
package com.ixtatia.mbmobilesdk.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.preferences.PreferenceConverter
import com.ixtatia.mbmobilesdk.preferences.SharedPreferencesPreference
import com.ixtatia.mbmobilesdk.preferences.StateFlowPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value of the converter's type, kept as its text. */
fun <T> SharedPreferences.custom(converter: PreferenceConverter<T>): Preference<T> =
    object : SharedPreferencesPreference<T>(this, converter.key) {
        // A missing key, or a text that fromString turns into null, yields converter.defaultValue.
        override fun get(): T =
            getString(converter.key, null)?.let { converter.fromString(it) } ?: converter.defaultValue
        override fun set(value: T) {
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so a get right after set already sees the new value.
            edit().putString(converter.key, converter.toString(value)).apply()
        }
    }

fun SharedPreferences.longPreference(key: String, defaultValue: Long): Preference<Long> =
    object : SharedPreferencesPreference<Long>(this, key) {
        override fun get(): Long = getLong(key, defaultValue)
        override fun set(value: Long) {
            edit().putLong(key, value).apply()
        }
    }

/** A text that may be absent (null). */
fun SharedPreferences.stringPreference(key: String): Preference<String?> =
    object : SharedPreferencesPreference<String?>(this, key) {
        override fun get(): String? = getString(key, null)
        override fun set(value: String?) {
            // Passing null to putString removes the key, so a later get returns null.
            edit().putString(key, value).apply()
        }
    }

/** A flag whose changes through this preference are followed in [StateFlowPreference.flow]. */
fun SharedPreferences.booleanStateFlowPreference(key: String, default: Boolean): StateFlowPreference<Boolean> =
    object : SharedPreferencesPreference<Boolean>(this, key), StateFlowPreference<Boolean> {
        private val state = MutableStateFlow(getBoolean(key, default))
        override val flow: StateFlow<Boolean> = state
        override fun get(): Boolean = getBoolean(key, default)
        override fun set(value: Boolean) {
            edit().putBoolean(key, value).apply()
            // The flow is updated after the edit; setting a value equal to the current one doesn't
            // notify collectors again, because StateFlow compares by equality.
            state.value = value
        }
    }

fun Context.getMultiAppSharedPreferences(settingsName: String, sharedUserId: String): SharedPreferences =
    getMultiAppSharedPreferences(this, settingsName, sharedUserId)
