/*
 * Implements ReservationApiProvider without a network. Each call may first suspend for a delay
 * configured on ReservationDataHelper, then returns a canned MBResult from that helper. The result
 * does not depend on the content provider type, location or station IDs passed in.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking.chargingreservation

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.helper.ReservationDataHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.delay

class ReservationApiLocalMockProvider internal constructor(
    private val reservationDataHelper: ReservationDataHelper
) : ReservationApiProvider {

    override suspend fun getReservation(contentProviderType: ContentProviderType): MBResult<ChargingStationReservation> {
        // Both the delay check and its length are queried from the helper on every call. The delay
        // suspends the coroutine and does not block the thread.
        if (reservationDataHelper.isReservationResponseHasDelay()) {
            delay(reservationDataHelper.getReservationResponseDelayInMillis())
        }
        return reservationDataHelper.getFetchReservationResponse()
    }

    override suspend fun createReservation(
        locationId: String,
        stationIDs: List<String>,
        contentProviderType: ContentProviderType
    ): MBResult<ChargingStationReservation> {
        if (reservationDataHelper.isReservationResponseHasDelay()) {
            delay(reservationDataHelper.getReservationResponseDelayInMillis())
        }
        // The canned create response is passed to setCreatedReservationResponse, and whatever that
        // returns becomes the result of this call.
        return reservationDataHelper.setCreatedReservationResponse(reservationDataHelper.getCreateReservationResponse())
    }
}
