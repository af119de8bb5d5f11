package com.ixtatia.ris.enterprise.shared.appwidget.deeplink

import com.ixtatia.mycar.shared.deeplink.resolver.MyStarSchemeValidator
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl

/** The app's remote control deep links (as the app's remote control deep link resolver reads them) of the widgets' controls. */
object RemoteControlDeepLink {

    fun from(control: WidgetControl): String {
        val path = when (control) {
            WidgetControl.DOOR_LOCK -> "doors"
            WidgetControl.WINDOWS -> "windows"
            WidgetControl.SUNROOF -> "sunroof"
            WidgetControl.ENGINE -> "engine"
            WidgetControl.AUXHEAT -> "aux-heating"
            WidgetControl.PRECOND -> "precon"
            WidgetControl.HORN -> "hornCommand"
            WidgetControl.FLASH -> "flashCommand"
        }
        return "${MyStarSchemeValidator.MY_STAR_SCHEME}://remotecontrol/$path"
    }
}
