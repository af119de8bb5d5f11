/*
 * Mirrors a single SharedPreferences key as LiveData, with subclasses supplying the typed read.
 * The value is read in the constructor, read again on becoming active, and read again while active
 * whenever this key changes. The listener is only registered between onActive and onInactive.
 * Setting value requires the main thread, so instances must be constructed there.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.SharedPreferences

import androidx.lifecycle.LiveData

abstract class SharedPreferenceLiveData<T>(
        val sharedPrefs: SharedPreferences,
        val key: String,
        val defValue: T
) : LiveData<T>() {

	override fun onActive() {
		super.onActive()
		// Reading again here picks up changes made while no observer was active.
		value = getValueFromPreferences(key, defValue)
		sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
	}

	override fun onInactive() {
		sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
		super.onInactive()
	}

	abstract fun getValueFromPreferences(key: String, defValue: T): T

	/**
	 * SharedPreferences holds listeners weakly, so keeping this one in a field stops it from being
	 * collected while registered.
	 */
	private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, s ->
		if (s == key) {
			value = getValueFromPreferences(key, defValue)
		}
	}

	/**
	 * This runs after the constructor properties are set, so the subclass reads can already use
	 * sharedPrefs.
	 */
	init {
		value = getValueFromPreferences(key, defValue)
	}
}

class SharedPreferenceBooleanLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Boolean) :
    SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean = sharedPrefs.getBoolean(key, defValue)
}

class SharedPreferenceIntLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Int) :
    SharedPreferenceLiveData<Int>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Int): Int = sharedPrefs.getInt(key, defValue)
}
