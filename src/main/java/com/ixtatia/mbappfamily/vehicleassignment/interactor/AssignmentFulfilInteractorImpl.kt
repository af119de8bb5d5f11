/*
 * Wraps the car kit's assignment repository for two ways of assigning a vehicle: from a QR link,
 * and by confirming a FIN or VIN with a VAC. Each method awaits the repository call, logs the
 * outcome and returns the repository's AsyncResult unchanged, so callers handle errors themselves.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.QRAssignment
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.re

internal class AssignmentFulfilInteractorImpl(
    private val carKit: MBCarKit,
    private val userLocaleProvider: UserLocaleProvider
) : AssignmentFulfilInteractor {
    override suspend fun assignWithQrCode(
        url: String,
        countryCode: String?
    ): AsyncResult<QRAssignment, ResponseError<RequestError>> {
        // Falls back to the user's locale settings when no country code is given.
        val resolvedCountryCode = countryCode ?: userLocaleProvider
            .userLocaleSettings()
            .countryCode
        val result = carKit
            .assignmentRepository()
            .assignVehicleWithQrCodeAwait(
                qrLink = url,
                countryCode = resolvedCountryCode
            )

        // Used only for logging: success is written with MBLoggerKit.d, failure with re plus the
        // error, and both branches reach the return below.
        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d("Assigned via QR code: ${result.value}.")
            is AsyncResult.Error -> MBLoggerKit.re("Failed assignment via QR code.", result.error)
        }

        return result
    }

    override suspend fun confirmAssignmentWithVac(
        finOrVin: String,
        vac: String
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        // The repository is fetched from the car kit on each call, and finOrVin is passed as its
        // vin argument as is.
        val result = carKit
            .assignmentRepository()
            .confirmVehicleAssignmentWithVacAwait(vin = finOrVin, vac = vac)

        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d("Assigned vehicle via VAC.")
            is AsyncResult.Error -> MBLoggerKit.re("Failed assignment via VAC.", result.error)
        }

        return result
    }
}
