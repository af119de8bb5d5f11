package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.chargingreservation

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Where charging station reservations come from: the backend, or the debug settings' canned answers.
 */
interface ReservationApiProvider {
    suspend fun getReservation(contentProviderType: ContentProviderType): MBResult<ChargingStationReservation>

    suspend fun createReservation(
        locationId: String,
        stationIDs: List<String>,
        contentProviderType: ContentProviderType
    ): MBResult<ChargingStationReservation>
}
