package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of ReservationApi that the charging station service offers; ReservationApiImpl makes them.
 */
internal interface ReservationApi {
    suspend fun getReservation(providerType: ContentProviderType): MBResult<ChargingStationReservation>

    suspend fun createReservation(locationId: String, stationIDs: List<String>, providerType: ContentProviderType): MBResult<ChargingStationReservation>
}
