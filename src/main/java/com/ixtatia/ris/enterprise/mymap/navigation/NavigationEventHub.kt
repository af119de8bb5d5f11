/*
 * Holds one app-wide MutableLiveEvent through which NavigationEvent values are published and
 * observed.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

object NavigationEventHub {
    val navigationEvent = MutableLiveEvent<NavigationEvent>()
}
