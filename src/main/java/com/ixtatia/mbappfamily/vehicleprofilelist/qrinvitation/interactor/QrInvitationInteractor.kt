package com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/** The QR code (PNG bytes) that invites another user to a vehicle. */
interface QrInvitationInteractor {
    suspend fun fetchInvitationQrCode(): AsyncResult<ByteArray, ResponseError<out RequestError>>
}
