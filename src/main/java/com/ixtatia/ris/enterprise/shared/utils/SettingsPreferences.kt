/*
 * Keeps app settings in one private SharedPreferences file and offers typed boolean and int saving
 * and loading through SettingsBooleanKey and SettingsIntKey. It also offers LiveData views that
 * follow later changes to a single key. The onSaveClicked LiveData is separate from the stored
 * values: updateSettings sets it to true and resetSaveSettings sets it back to false.
 * setDefaultSwitchState writes a fixed set of defaults through the same save methods.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

/**
 * Wrapper to simplify access to the [SharedPreferences] which are used to store the app settings.
 */
class SettingsPreferences(
        context: Context,
        val onSaveClicked: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    /**
     * The file name is the package name plus PREFERENCE_NAME, so package "a.b" uses the file
     * "a.b.Settings".
     */
    private val preferences = context.getSharedPreferences(context.packageName + PREFERENCE_NAME, Context.MODE_PRIVATE)

    val appContext: Context = context.applicationContext

    fun saveBoolean(booleanKey: SettingsBooleanKey, value: Boolean) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // loadBool right after this call already sees the new value.
        preferences.edit().putBoolean(booleanKey.key, value).apply()
    }

    fun updateSettings() {
        // postValue can be called from any thread; if several posts happen before the main thread
        // delivers them, observers only get the last one.
        onSaveClicked.postValue(true)
    }

    fun resetSaveSettings() {
        onSaveClicked.postValue(false)
    }

    /**
     * Each call is its own edit and apply. The two EQ optimized switches default to true, the
     * reserve SOC values to 0 and the start SOC to 16.
     */
    fun setDefaultSwitchState() {
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_RANGE, false)
        saveBoolean(SettingsBooleanKey.KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_TRAFFIC, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_ON_STREET_PARKING, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SYNC_PROFILE_DATA, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SYNC_MY_PLACES, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_INCIDENTS, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_POI_SHOW_ALL, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SYNC_MY_PLACES, false)
        saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true)
        saveBoolean(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE, false)
        saveBoolean(SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE, false)
        saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH, true)
        saveBoolean(SettingsBooleanKey.OVN_TRAILER_PARAMETER_SAVE_CLICKED, false)

        saveInt(SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE, DEFAULT_RESERVE_SOC)
        saveInt(SettingsIntKey.SOC_DESTINATION_PREFERENCE, DEFAULT_RESERVE_SOC)
        saveInt(SettingsIntKey.START_SOC_PREFERENCE, DEFAULT_CURRENT_SOC)
    }


    /**
     * Returns defaultValue only when the key is absent; a value stored under the same key with
     * another type makes getBoolean throw ClassCastException.
     */
    fun loadBool(key: SettingsBooleanKey, defaultValue: Boolean = false) =
            preferences.getBoolean(key.key, defaultValue)

    fun saveInt(key: SettingsIntKey, value: Int) {
        preferences.edit().putInt(key.key, value).apply()
    }

    fun loadInt(key: SettingsIntKey, defaultValue: Int) =  preferences.getInt(key.key, defaultValue)

    fun getLiveData(key: SettingsBooleanKey, defaultValue: Boolean = false) =
            SharedPreferenceBooleanLiveData(preferences, key.key, defaultValue)

    /**
     * The default is fixed at 0, so an unset int key is observed as 0.
     */
    fun getLiveData(key: SettingsIntKey) =
            SharedPreferenceIntLiveData(preferences, key.key, 0)

    companion object {
        const val PREFERENCE_NAME = ".Settings"
        const val DEFAULT_CURRENT_SOC = 16
        const val DEFAULT_RESERVE_SOC = 0
    }
}
