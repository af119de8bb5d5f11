package com.ixtatia.mbmobilesdk.preferences

import android.content.SharedPreferences

/**
 * A [Preference] kept under [key] in [preferences]: its observers hear every change of that key,
 * whoever writes it.
 */
abstract class SharedPreferencesPreference<T>(
    private val preferences: SharedPreferences,
    private val key: String
) : Preference<T> {

    // SharedPreferences holds its listeners weakly, so they are kept here while observed.
    private val listeners = mutableMapOf<PreferenceObserver<T>, SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun observe(observer: PreferenceObserver<T>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) observer.onChanged(get())
        }
        synchronized(listeners) { listeners[observer] = listener }
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun stopObserving(observer: PreferenceObserver<T>) {
        synchronized(listeners) { listeners.remove(observer) }
            ?.let(preferences::unregisterOnSharedPreferenceChangeListener)
    }
}
