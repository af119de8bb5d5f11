package com.ixtatia.payment.berthapaysdk.poi

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.poi.model.FillingStation

/**
 * Looks up stations inside the box whose south-west and north-east corners are given.
 */
interface PoiRepository {
    suspend fun retrieveStation(
            latSW: Double,
            lngSW: Double,
            latNE: Double,
            lngNE: Double
    ): Result<List<FillingStation>>
}
