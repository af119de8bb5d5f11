/*
 * Turns a long press on the map into a dropped-pin POI detail screen. When the navigator's
 * onBackPressed flag is clear and long clicks are enabled, it clears the back stack, shows the
 * detail for the pressed coordinate with an empty address and emits longClickEvent. Otherwise it
 * only resets the flag, so that long click is consumed without effect.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.res.Resources

import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class LongClickHandler(private val navigator: CoreNavigator, private val resources: Resources) : MapManager.MapLongClickListener {
    val longClickEvent = MutableLiveEvent<Unit>()

    override fun onLongClickEvent(coordinate: GeoCoordinate?) {
        // A long click the map reports without a position is ignored.
        coordinate ?: return
        if (!navigator.onBackPressed && MapFeatureSetup.isLongClickEnabled()) {
            navigator.clearBackStack()
            (navigator as MapNavigator).showPoiDetailFragment(PoiDetail(
                    poiId = null,
                    poiName = resources.getString(R.string.mymap_home_marker_droppedpin_title),
                    coordinate = coordinate,
                    address = "",
                    type = PoiType.SELECTED
                    )
            )
            // Listeners get a Unit event after the detail screen has been requested.
            longClickEvent.sendEvent(Unit)
        } else {
            navigator.onBackPressed = false
        }
    }
}
