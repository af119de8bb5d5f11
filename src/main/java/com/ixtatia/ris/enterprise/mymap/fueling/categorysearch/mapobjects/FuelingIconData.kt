/*
 * Bundles what one marker bitmap is drawn from: the station, its marker status, the fuel type
 * whose price is shown, and whether the flag appears.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMarkerStatus

data class FuelingIconData(
    val station: FuelingStation,
    val status: FuelingMarkerStatus,
    val selectedFuelingType: FuelingType,
    val showCountryFlag: Boolean,
)
