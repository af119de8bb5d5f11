package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMarkerStatus

/**
 * This class encapsulates a fueling station and the particular status for determining the marker type.
 */
data class FuelingIconData(val station: FuelingStation, val status: FuelingMarkerStatus)
