/*
 * Defines the suspend calls that the login flow makes to CIAM: a password login, the device code
 * flow, token refresh and logout. Login, device token fetch and logout fail with a mapped
 * ResponseError. Device flow start, user code check and refresh fail with a plain Throwable.
 */
package com.ixtatia.mbmobilesdk.service.login.network

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.DeviceAuth
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.service.login.domain.model.VerifyUserCodeModel

interface AuthTokenRemoteDataSource {
    suspend fun loginAwait(deviceId: String, userName: String, password: String): AsyncResult<Token, ResponseError<out RequestError>>
    suspend fun initiateDeviceCodeAuthorizationAwait(): AsyncResult<DeviceAuth, Throwable>
    /**
     * Takes a device code such as the deviceCode in the DeviceAuth from
     * initiateDeviceCodeAuthorizationAwait.
     */
    suspend fun fetchDeviceAuthorizationTokenAwait(deviceCode: String): AsyncResult<Token, ResponseError<out RequestError>>
    suspend fun verifyDeviceAuthorizationAwait(userName: String, userCode: String): AsyncResult<VerifyUserCodeModel, Throwable>
    /**
     * Unlike login and logout, a failed refresh comes back as a plain Throwable, so callers that
     * need a ResponseError must map it themselves.
     */
    suspend fun refreshTokenAwait(token: Token): AsyncResult<Token, Throwable>
    suspend fun logoutAwait(token: Token, isWebToken: Boolean): AsyncResult<Unit, ResponseError<out RequestError>>
}
