/*
 * Declares fetching and deleting a vehicle's speed alert violations. Each suspend call returns an
 * AsyncResult holding the value or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedalert.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedAlertViolation
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.model.SpeedUnit

/** Speed alert violations of a vehicle. */
interface SpeedAlertRepository {
    /**
     * unit chooses the SpeedUnit in which the returned treshold values are expressed.
     */
    suspend fun fetchViolationsAwait(finOrVin: String, unit: SpeedUnit): AsyncResult<List<SpeedAlertViolation>, ResponseError<out RequestError>>
    /**
     * Takes no ids, unlike deleteViolationAwait, which addresses a single violation by its String
     * id.
     */
    suspend fun deleteViolationsAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun deleteViolationAwait(finOrVin: String, violationId: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
