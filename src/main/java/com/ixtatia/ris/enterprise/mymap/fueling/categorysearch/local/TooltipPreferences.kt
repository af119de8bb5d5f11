package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import android.content.Context

/**
 * Whether the fuel and pay tooltip on the map is still to be shown: it is, until the user closed it once.
 */
class TooltipPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getTooltipState(): Boolean = preferences.getBoolean(KEY_SHOW_TOOLTIP, true)

    fun saveTooltipState() {
        preferences.edit().putBoolean(KEY_SHOW_TOOLTIP, false).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "fueling_tooltip"
        const val KEY_SHOW_TOOLTIP = "show_tooltip"
    }
}
