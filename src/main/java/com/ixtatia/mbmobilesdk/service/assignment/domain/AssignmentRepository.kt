/*
 * Declares the domain contract for assigning and unassigning vehicles, confirming an assignment
 * with a VAC, and tracking missing assignment steps. One-shot operations return an AsyncResult,
 * and step queries return a StateFlow.
 */
package com.ixtatia.mbmobilesdk.service.assignment.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.ConnectivityInfo
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment
import kotlinx.coroutines.flow.StateFlow

/** Assigning vehicles to the user and the steps an assignment still misses. */
interface AssignmentRepository {
    /**
     * Assigns a vehicle through a scanned QR link. The result names the vehicle and its
     * AssignmentType.
     */
    suspend fun assignVehicleWithQrCodeAwait(qrLink: String, countryCode: String): AsyncResult<QRAssignment, ResponseError<out RequestError>>
    /**
     * The returned ConnectivityInfo says, among other things, whether the vehicle can receive a
     * VAC for confirmVehicleAssignmentWithVacAwait.
     */
    suspend fun assignVehicleByVinAwait(vin: String): AsyncResult<ConnectivityInfo, ResponseError<out RequestError>>
    suspend fun confirmVehicleAssignmentWithVacAwait(vin: String, vac: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun unassignVehicleByVinAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Returns a StateFlow, so callers read the current value and can collect later changes.
     */
    suspend fun assignmentStepsMissing(vin: String): StateFlow<Boolean>
    /**
     * Also a StateFlow, holding the list of steps the vehicle still misses.
     */
    suspend fun fetchMissingAssignmentSteps(vin: String): StateFlow<List<MissingAssignmentStep>>
    suspend fun overrideMissingAssignmentStep(vin: String, step: MissingAssignmentStep)
}
