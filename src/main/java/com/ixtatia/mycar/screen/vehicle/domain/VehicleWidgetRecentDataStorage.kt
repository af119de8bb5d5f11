/*
 * Keeps a per-vehicle list of recently chosen widget ids in preferences as one string joined by
 * ";", stored under RECENT_WIDGETS followed by the vehicle id. Every public method reads through
 * getSavedWidgets, which caps the list at five entries, and writes a whole joined string back
 * through putWidgets.
 */
package com.ixtatia.mycar.screen.vehicle.domain

import com.ixtatia.ris.enterprise.shared.LogoutResistantSharedPreferences
import com.ixtatia.ris.enterprise.shared.extension.remove
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class VehicleWidgetRecentDataStorage constructor(private val prefs: LogoutResistantSharedPreferences) {

    companion object {
        private const val TAG = "VehicleWidgetRecentDataStorage"
        const val RECENT_WIDGETS = "RECENT_WIDGETS"
        const val SEPARATOR = ";"
        private val MAX_RECENT_COUNT = 5
    }

    fun saveWidget(vinOrFin: String, widgetId: String) {
        val savedWidgets = getSavedWidgets(vinOrFin)
        val newWidgetList = if (savedWidgets.isNotEmpty()) {
            // The new id goes first, followed by the saved list passed through remove for that id;
            // if remove drops nothing, saving f onto [a,b,c,d,e] stores "f;a;b;c;d;e", which reads
            // back as [f,a,b,c,d].
            widgetId + SEPARATOR + savedWidgets.remove(widgetId).joinToString(SEPARATOR)
        } else widgetId
        MyStarLogger.d("Save newly selected widget onto others $newWidgetList", TAG)
        putWidgets(vinOrFin, newWidgetList)
    }

    fun getWidgets(vinOrFin: String): List<String> {
        return getSavedWidgets(vinOrFin)
    }

    fun deleteWidgets(vinOrFin: String) {
        // An empty string reads back as an empty list in getSavedWidgets.
        putWidgets(vinOrFin, "")
    }

    fun deleteWidget(vinOrFin: String, widgetId: String) {
        val savedWidgets = getSavedWidgets(vinOrFin)
        MyStarLogger.d("Check saved widgets $savedWidgets to delete $widgetId")
        val updated = savedWidgets.filter { it != widgetId }
        MyStarLogger.d("List after delete $updated")
        // The list was read through the five-entry cap, so this write also trims any longer stored
        // string.
        val newWidgetList = updated.joinToString(SEPARATOR)
        putWidgets(vinOrFin, newWidgetList)
    }

    private fun putWidgets(vinOrFin: String, value: String) {
        prefs.putString(RECENT_WIDGETS + vinOrFin, value)
    }

    private fun getSavedWidgets(vinOrFin: String): List<String> {
        val savedWidgets = prefs.getString(RECENT_WIDGETS + vinOrFin, "")
        MyStarLogger.d("loaded widgets string from prefs $savedWidgets", TAG)
        return if (savedWidgets.isEmpty()) {
            emptyList()
        } else {
            // The limit of six leaves any surplus in the last piece, so "a;b;c;d;e;f;g" splits
            // into [a,b,c,d,e,"f;g"] and the subList below keeps [a,b,c,d,e].
            savedWidgets.split(
                SEPARATOR, limit = MAX_RECENT_COUNT + 1
            ).run {
                if (this.size > MAX_RECENT_COUNT) {
                    this.subList(0, MAX_RECENT_COUNT)
                } else {
                    this
                }
            }
        }
    }
}
