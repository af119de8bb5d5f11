package com.ixtatia.mbmobilesdk.service.assignment.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import kotlinx.coroutines.flow.StateFlow

interface AssignmentRepository {
    suspend fun assignVehicleWithQrCodeAwait(qrLink: String, countryCode: String)
    suspend fun assignVehicleByVinAwait(vin: String)
    suspend fun confirmVehicleAssignmentWithVacAwait(vin: String, vac: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun unassignVehicleByVinAwait(vin: String)
    suspend fun assignmentStepsMissing(vin: String): StateFlow<Boolean>
    suspend fun fetchMissingAssignmentSteps(vin: String)
    suspend fun overrideMissingAssignmentStep(vin: String, step: MissingAssignmentStep)
}
