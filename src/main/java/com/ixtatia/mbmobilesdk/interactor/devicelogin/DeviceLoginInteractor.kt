/*
 * Declares the device-code login steps as suspend calls that return AsyncResult. They start an
 * authorization, confirm a user code for a UserAuthVariation, and fetch the token for a device
 * code.
 */
package com.ixtatia.mbmobilesdk.interactor.devicelogin

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.DeviceAuth

interface DeviceLoginInteractor {
    suspend fun confirmDeviceCodeFlow(userCode: String, variation: UserAuthVariation): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Errors here are any Throwable, not a ResponseError.
     */
    suspend fun initiateDeviceCodeAuthorization(): AsyncResult<DeviceAuth, Throwable>
    suspend fun fetchDeviceAuthorizationToken(deviceCode: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
