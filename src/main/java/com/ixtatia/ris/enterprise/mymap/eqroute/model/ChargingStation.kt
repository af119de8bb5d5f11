package com.ixtatia.ris.enterprise.mymap.eqroute.model

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * Model to store information about charging stations
 */
data class ChargingStation(
    var index: Int,
    var latLng: GeoCoordinate,
    var poolId: String? = null,
    var stationId: String? = null,
    var evseId: String? = null
)
