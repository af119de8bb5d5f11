package com.ixtatia.mbmobilesdk.interactor.devicelogin

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

interface DeviceLoginInteractor {
    suspend fun confirmDeviceCodeFlow(userCode: String, variation: UserAuthVariation): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun initiateDeviceCodeAuthorization()
    suspend fun fetchDeviceAuthorizationToken(deviceCode: String)
}
