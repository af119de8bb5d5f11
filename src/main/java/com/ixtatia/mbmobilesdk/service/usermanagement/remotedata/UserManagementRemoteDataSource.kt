/*
 * Declares the backend calls behind user management. Each one suspends and returns an AsyncResult
 * with the data or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement

interface UserManagementRemoteDataSource {
    /**
     * Only this call and the QR code call return data; the others succeed with Unit.
     */
    suspend fun fetchVehicleUsersAwait(finOrVin: String): AsyncResult<VehicleUserManagement, ResponseError<RequestError>>
    suspend fun createUserInvitationQRCodeAwait(finOrVin: String, correlationId: String): AsyncResult<ByteArray, ResponseError<RequestError>>
    suspend fun deleteUserAwait(finOrVin: String, authorizationId: String): AsyncResult<Unit, ResponseError<RequestError>>
    /**
     * authorizationId names the temporary user to upgrade, the same id the local updateUserStatus
     * takes.
     */
    suspend fun upgradeTemporaryUserAwait(finOrVin: String, authorizationId:String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun requestAccessAsPermanentUserAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
}
