/*
 * Builds the analytics events for home-screen widget use, each a subclass that hands MyStarEvent a
 * fixed event name, the flag true and a parameter map. Both events report the screen as "home". A
 * control tap also reports which service was used, resolved from the tapped WidgetControl by
 * getServiceTrackingName; adding a widget reports only the link and screen.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.tracking

import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class WidgetEvent(actionName: String, values: Map<String, String>) :
    MyStarEvent(actionName, true, values) {

    /**
     * For example, a tap on WidgetControl.DOOR_LOCK sends "mme_widgets_controls" with link_name
     * "click_on_icon", service_name "vehicleLock" and screen "home".
     */
    class WidgetRemoteControlsClickEvent(service: WidgetControl) :
        WidgetEvent(
            EVENT_NAME_WIDGET_CONTROLS,
            mapOf(
                "link_name" to LINK_CLICK,
                SERVICE_PARAM_NAME to getServiceTrackingName(service),
                "screen" to "home")
        )

    class WidgetAddEvent :
        WidgetEvent(
            EVENT_NAME_WIDGET_ADD,
            mapOf(
                "link_name" to LINK_ADD,
                "screen" to "home")
        )

    companion object {
        const val SERVICE_PARAM_NAME = "service_name"
        const val NOT_AVAILABLE = "not_available"

        const val EVENT_NAME_WIDGET_ADD = "mme_widgets"
        const val EVENT_NAME_WIDGET_CONTROLS = "mme_widgets_controls"

        const val LINK_ADD = "add_widget"
        const val LINK_CLICK = "click_on_icon"

        const val SERVICE_LOCK = "vehicleLock"
        const val SERVICE_ENGINE = "remoteEngine"
        const val SERVICE_PRECOND = "preconditioning"
        const val SERVICE_SUNROOF = "sunroof"
        const val SERVICE_AUX = "auxHeat"
        const val SERVICE_WINDOWS = "windows"
        const val SERVICE_HORN = "horn"
        const val SERVICE_FINDER = "vehicleFinder"

        /**
         * The when has no else branch, so it compiles only while every WidgetControl value has a
         * case here; a new control needs its own mapping.
         */
        fun getServiceTrackingName(control: WidgetControl) : String =
            when (control) {
                WidgetControl.DOOR_LOCK -> SERVICE_LOCK
                WidgetControl.ENGINE -> SERVICE_ENGINE
                WidgetControl.PRECOND -> SERVICE_PRECOND
                WidgetControl.SUNROOF -> SERVICE_SUNROOF
                WidgetControl.AUXHEAT -> SERVICE_AUX
                WidgetControl.WINDOWS -> SERVICE_WINDOWS
                WidgetControl.HORN -> SERVICE_HORN
                // FLASH is reported under the vehicle finder service name, not a flash-specific
                // one.
                WidgetControl.FLASH -> SERVICE_FINDER
            }
    }

}
