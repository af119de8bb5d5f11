/*
 * Fetches the QR-code image bytes used to invite someone to the vehicle given by finOrVin, through
 * the repository's suspending invitation call with the stored correlation id. It logs whether the
 * call succeeded or failed and returns the same result unchanged.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Business logic for the QR Invitation Screen
 */
internal class QrInvitationInteractorImpl(
    private val finOrVin: String,
    private val correlationId: String,
    private val userManagementRepository: UserManagementRepository
) : QrInvitationInteractor {

    override suspend fun fetchInvitationQrCode(): AsyncResult<ByteArray, ResponseError<out RequestError>> {
        val result =
            userManagementRepository.createUserInvitationQRCodeAwait(finOrVin, correlationId)

        // The when only logs the outcome, so the caller still decides how to react to an error.
        when (result) {
            is AsyncResult.Success -> MBLoggerKit.d("Fetched QR-Code.")
            is AsyncResult.Error -> MBLoggerKit.re("Failed to fetch QR-Code.", result.error)
        }

        return result
    }

}
