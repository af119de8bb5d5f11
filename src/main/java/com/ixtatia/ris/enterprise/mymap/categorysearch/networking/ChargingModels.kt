package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo

/**
 * The results of the charging station service under the names the charging repository gives them: the
 * user's charging credit, the pools of a map area, and the pool of one EVSE.
 */
typealias CreditInformation = ChargingStationCreditInfo

typealias ChargingPoiClusterModel = List<ChargingPoint>

typealias ChargingPointDetailsModel = ChargingPoint
