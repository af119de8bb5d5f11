/*
 * Adapts the generated user-management API into suspend calls that each return an AsyncResult
 * holding either a value or a ResponseError. Each method wraps one API call in an executor and
 * turns its result into an AsyncResult with toAsyncResult. Calls that return a body use
 * MappableRequestExecutor with a lambda that converts that body. Calls without a body use
 * EmptyResponseBodyExecutor and yield Unit. The class keeps no state beyond the API it is given.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.UsermanagementApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiQrInvitationRequest
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVehicleUserListResponseBody
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement
import com.ixtatia.mbmobilesdk.service.usermanagement.remotedata.mapper.vehicleusers.VehicleUserListResponseBodyToDomainMapper
import okhttp3.ResponseBody

internal class UserManagementRemoteDataSourceImpl(private val userManagementApi: UsermanagementApi) : UserManagementRemoteDataSource {

    override suspend fun fetchVehicleUsersAwait(finOrVin: String): AsyncResult<VehicleUserManagement, ResponseError<RequestError>> {
        // The same vehicle identifier goes to both the API call and the mapper, so the mapped
        // users belong to the vehicle that was queried.
        return MappableRequestExecutor(
            { responseBody: ApiVehicleUserListResponseBody ->
                VehicleUserListResponseBodyToDomainMapper(finOrVin).mapToDomain(responseBody)
            }
        ).execute {
            userManagementApi.getAuthorizedUsersForVehicle(finOrVin = finOrVin)
        }.toAsyncResult()
    }

    override suspend fun createUserInvitationQRCodeAwait(finOrVin: String, correlationId: String): AsyncResult<ByteArray, ResponseError<RequestError>> {
        // The mapper reads the whole QR code body into memory with bytes(), which consumes the
        // OkHttp body, so it can be read only once.
        return MappableRequestExecutor(
            { responseBody: ResponseBody ->
                responseBody.bytes()
            }
        ).execute {
            // The correlation id is sent inside the request model together with the vehicle
            // identifier, not as its own parameter.
            userManagementApi.createQrInvitation(qrInvitationRequest = ApiQrInvitationRequest(finOrVin, correlationId))
        }.toAsyncResult()
    }

    override suspend fun deleteUserAwait(finOrVin: String, authorizationId: String): AsyncResult<Unit, ResponseError<RequestError>> {
        // No response body is mapped here, so a success carries only Unit.
        return EmptyResponseBodyExecutor().execute {
            userManagementApi.deleteUserAuthorization(finOrVin = finOrVin, authorizationId = authorizationId)
        }.toAsyncResult()
    }

    override suspend fun upgradeTemporaryUserAwait(finOrVin: String, authorizationId:String): AsyncResult<Unit, ResponseError<RequestError>> {
        // This call uses the same empty-body path as a delete.
        return EmptyResponseBodyExecutor().execute {
            userManagementApi.upgradeVehicleUser(finOrVin = finOrVin, authorizationId = authorizationId)
        }.toAsyncResult()
    }

    override suspend fun requestAccessAsPermanentUserAwait(finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            // Only the vehicle identifier is sent, because the request concerns the calling user.
            userManagementApi.requestUpgradeVehicleUser(finOrVin = finOrVin)
        }.toAsyncResult()
    }
}
