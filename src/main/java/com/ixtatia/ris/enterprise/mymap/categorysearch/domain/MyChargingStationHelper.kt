package com.ixtatia.ris.enterprise.mymap.categorysearch.domain

import android.content.Context

/**
 * Remembers, on the device, whether the tutorial of the charging station location screen was shown.
 */
class MyChargingStationHelper(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isTutorialShown(): Boolean = prefs.getBoolean(KEY_TUTORIAL_SHOWN, false)

    fun setTutorialShown() {
        prefs.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply()
    }

    private companion object {
        const val PREFS_NAME = "my_charging_station_helper"
        const val KEY_TUTORIAL_SHOWN = "location_tutorial_shown"
    }
}
