/*
 * Declares the backend calls behind vehicle assignment, matching the one-shot methods of
 * AssignmentRepository. Unlike the repository, it returns the missing steps once, as an
 * AsyncResult list, not as a StateFlow.
 */
package com.ixtatia.mbmobilesdk.service.assignment.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment

interface AssignmentRemoteDataSource {
    suspend fun assignVehicleWithQrCodeAwait(qrLink: String, countryCode: String): AsyncResult<QRAssignment, ResponseError<out RequestError>>
    suspend fun assignVehicleByVinAwait(vin: String): AsyncResult<ConnectivityInfo, ResponseError<out RequestError>>
    /**
     * Success carries Unit; a failure carries the ResponseError.
     */
    suspend fun confirmVehicleAssignmentWithVacAwait(vin: String, vac: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun unassignVehicleByVinAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Each call returns the list once, with no flow of updates.
     */
    suspend fun fetchMissingAssignmentStepsAwait(vin: String): AsyncResult<List<MissingAssignmentStep>, ResponseError<out RequestError>>
}
