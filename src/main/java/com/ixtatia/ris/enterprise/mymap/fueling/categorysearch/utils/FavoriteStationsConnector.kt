package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the place of a fueling station that was left from its details back to the favourite stations screen.
 */
class FavoriteStationsConnector {
    val listener = MutableSharedFlow<GeoCoordinate>()
}
