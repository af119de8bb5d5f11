package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.shared.widget.WidgetType

/**
 * What the app keeps about widgets and leaf pages per vehicle and page: the service widgets' order
 * and whether a page's legal note was shown.
 */
interface WidgetRepository {

    fun getServiceWidgetOrder(vin: String): List<WidgetType>?

    fun saveServiceWidgetOrder(vin: String, widgetList: List<WidgetType>)

    fun wasLegalDisplayed(leafPageName: String): Boolean

    fun setLegalDisplayed(leafPageName: String, displayed: Boolean)
}
