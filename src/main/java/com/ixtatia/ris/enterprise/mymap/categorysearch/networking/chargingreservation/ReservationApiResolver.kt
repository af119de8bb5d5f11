/*
 * The backend path is an anonymous provider that forwards both calls and their arguments unchanged
 * to ChargingStationService. The mock path is a ReservationApiLocalMockProvider built on the same
 * reservationDataHelper that holds the switch.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.chargingreservation

import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationService
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.helper.ReservationDataHelper

/**
 * Picks the reservation source on each call: the debug settings' mock when it is switched on, else the backend.
 */
internal class ReservationApiResolver(
    private val chargingStationService: ChargingStationService,
    private val reservationDataHelper: ReservationDataHelper
) {
    /**
     * The switch is read on every call, so a provider kept from an earlier call does not follow a
     * later toggle.
     */
    fun getReservationApiProvider(): ReservationApiProvider =
        if (reservationDataHelper.isMockStationReservationEnabled()) {
            // Each call builds a new mock provider; no instance is shared between calls.
            ReservationApiLocalMockProvider(reservationDataHelper)
        } else {
            object : ReservationApiProvider {
                override suspend fun getReservation(contentProviderType: ContentProviderType) =
                    chargingStationService.getReservation(contentProviderType)

                override suspend fun createReservation(
                    locationId: String,
                    stationIDs: List<String>,
                    contentProviderType: ContentProviderType
                ) = chargingStationService.createReservation(locationId, stationIDs, contentProviderType)
            }
        }
}
