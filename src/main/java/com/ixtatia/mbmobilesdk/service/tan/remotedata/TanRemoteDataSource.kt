/*
 * The backend call behind TanRepository: it takes the user's LoginData and yields LoginCredentials
 * or a ResponseError, without throwing through the return type.
 */
package com.ixtatia.mbmobilesdk.service.tan.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LoginCredentials

interface TanRemoteDataSource {
    suspend fun fetchTan(loginData: LoginData): AsyncResult<LoginCredentials, ResponseError<out RequestError>>
}
