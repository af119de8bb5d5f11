package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import com.ixtatia.ris.enterprise.mymap.categorysearch.R

/**
 * The layout of the station form's address item, which differs by market.
 */
interface MyChargingStationResProvider {
    val layoutRes: Int
}

class GlobalMyChargingStationResProvider : MyChargingStationResProvider {
    override val layoutRes: Int get() = R.layout.item_my_charging_stations_address
}
