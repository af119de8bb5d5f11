package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData

/**
 * Builds the map's screens that several features open, such as a charging station's details.
 */
interface ScreenHub {

    /** Null when no screen can be built for the charging point. */
    fun getChargingStationDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ): Fragment?
}
