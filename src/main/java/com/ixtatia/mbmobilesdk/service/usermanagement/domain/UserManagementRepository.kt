package com.ixtatia.mbmobilesdk.service.usermanagement.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

/** The owner's management of a vehicle's users. */
interface UserManagementRepository {
    /** The users of the vehicle; the stored ones when the backend cannot be reached. */
    suspend fun fetchVehicleUsersAwait(finOrVin: String): AsyncResult<VehicleUserManagement, ResponseError<RequestError>>
    suspend fun deleteUserAwait(finOrVin: String, authorizationId: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun upgradeTemporaryUserAwait(finOrVin: String, authorizationId: String): AsyncResult<Unit, ResponseError<RequestError>>

    /** A QR code image (PNG bytes) that invites a user to the vehicle. */
    suspend fun createUserInvitationQRCodeAwait(finOrVin: String, correlationId: String): AsyncResult<ByteArray, ResponseError<RequestError>>
    suspend fun requestAccessAsPermanentUserAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
}
