package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment

/** Completes a vehicle assignment that the user confirmed: by the scanned QR code, or by the VAC code the car shows. */
interface AssignmentFulfilInteractor {
    suspend fun assignWithQrCode(qrCode: String, countryCode: String?): AsyncResult<QRAssignment, ResponseError<RequestError>>
    suspend fun confirmAssignmentWithVac(finOrVin: String, vac: String): AsyncResult<Unit, ResponseError<RequestError>>
}
