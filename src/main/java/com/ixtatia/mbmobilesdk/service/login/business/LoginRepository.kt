/*
 * Declares the login operations: reading or force-refreshing the current token, storing a token,
 * signing in and out, watching the login state, and the device code flow. The token getters do not
 * suspend and fail with any Throwable. Sign-in, sign-out and fetching the device token suspend and
 * fail with a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import com.ixtatia.mbmobilesdk.service.login.domain.model.VerifyUserCodeModel
import kotlinx.coroutines.flow.StateFlow

interface LoginRepository {
    fun getAuthorizedToken(): AsyncResult<SdkToken, Throwable>
    fun forceAuthorizedTokenRefresh(): AsyncResult<SdkToken, Throwable>
    fun saveToken(token: Token)
    suspend fun loginAwait(userCredentials: UserCredentials): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun logoutAwait(): AsyncResult<Unit, ResponseError<out RequestError>>
    fun getLoginState(): StateFlow<SdkToken?>
    fun getSharedUserLoginId(): String?
    fun isLoggedIn(): Boolean
    suspend fun initiateDeviceCodeAuthorizationAwait(): AsyncResult<DeviceAuth, Throwable>
    /**
     * Takes the deviceCode of the DeviceAuth that initiateDeviceCodeAuthorizationAwait returned,
     * so that call comes first.
     */
    suspend fun fetchDeviceAuthorizationTokenAwait(deviceCode: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun verifyDeviceAuthorizationAwait(userName: String, userCode: String): AsyncResult<VerifyUserCodeModel, Throwable>
}
