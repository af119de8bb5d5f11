package com.ixtatia.mycar.screen.main.exithandler

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

/**
 * What back does on the main screen: close the menu or a page first ([menuAndBackStackHandling]),
 * then let the map go back, else leave the app.
 */
interface BackPressHandler {
    fun handleBackPressed(
        activity: MBAppFamilyActivity,
        myMapNavigation: MapNavigator,
        menuAndBackStackHandling: () -> Unit,
    )
}
