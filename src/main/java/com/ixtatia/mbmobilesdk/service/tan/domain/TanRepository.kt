package com.ixtatia.mbmobilesdk.service.tan.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LoginCredentials

/** Requests the TAN that a login or a registration is confirmed with. */
interface TanRepository {
    suspend fun fetchTanAwait(loginData: LoginData): AsyncResult<LoginCredentials, ResponseError<out RequestError>>
}
