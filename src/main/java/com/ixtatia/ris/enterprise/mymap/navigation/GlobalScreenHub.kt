package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment

/**
 * The app's one screen hub: a charging station opens in the charging detail screen.
 */
class GlobalScreenHub : ScreenHub {

    override fun getChargingStationDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ): Fragment = ChargingDetailFragment.newInstance(chargingPoint, preSelectedEvse, clearMarkersOnRemove)
}
