package com.ixtatia.ris.enterprise.mymap.geofencing.ui.newarealocation

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

/**
 * The first step of a new area: the user places the circle on the map, then goes on to the area's behaviour.
 */
class NewAreaLocationViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /** The circle on the map (its center and radius) becomes the new area's shape. */
    fun onNextClicked() {
        geofencingHelper.getCenterPointAndRadius()?.let { (center, radius) -> geofencingHelper.setShapeAsCircle(center, radius) }
        navigator.showNewAreaBehaviourFragment()
    }
}
