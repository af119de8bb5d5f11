/*
 * Keeps a service widget order for each vin as a string joined with SEPARATOR, plus a flag for
 * each leaf page recording whether its legal text was displayed. Both are kept in logout-resistant
 * preferences.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.ris.enterprise.shared.LogoutResistantSharedPreferences

class SharedPrefsWidgetRepository(private val prefs: LogoutResistantSharedPreferences) :
    WidgetRepository {

    companion object {
        const val SEPARATOR = ";"
    }

    private val serviceWidgetOrderPrefix = "SERVICE_WIDGET_ORDER"

    /**
     * Null when nothing was stored or an empty list was saved. Names no longer in WidgetType are
     * skipped rather than failing the read.
     */
    override fun getServiceWidgetOrder(vin: String): List<WidgetType>? {
        return prefs.getString(serviceWidgetOrderPrefix + vin, "")
            .takeIf { it.isNotEmpty() }
            ?.split(SEPARATOR)
            ?.mapNotNull { orderString -> WidgetType.values().find { it.name == orderString } }
    }

    override fun saveServiceWidgetOrder(vin: String, widgetList: List<WidgetType>) {
        prefs.putString(serviceWidgetOrderPrefix + vin, widgetList.joinToString(SEPARATOR))
    }

    private val leafPageLegalPrefix = "LEAFPAGE_LEGAL_"

    /**
     * A page that was never recorded reads as false, so its legal text counts as not yet
     * displayed.
     */
    override fun wasLegalDisplayed(leafPageName: String) : Boolean {
        return prefs.getBoolean(leafPageLegalPrefix + leafPageName, false)
    }

    override fun setLegalDisplayed(leafPageName: String, displayed: Boolean) {
        prefs.putBoolean(leafPageLegalPrefix + leafPageName, displayed)
    }
}
