/*
 * Fetches login credentials for a TAN flow by mapping the domain login data to an API request,
 * sending it through LoginApi.login and mapping the response back to LoginCredentials. A
 * MappableRequestExecutor runs the call, converting failures with mapCiamApiError and the response
 * with LoginCredentialMapper, and the outcome is returned as an AsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.tan.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.LoginApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiLoginResponse
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.login.network.model.mapCiamApiError
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.NonceProvider
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.getLoginNonce
import com.ixtatia.mbmobilesdk.service.tan.remotedata.mapper.apitodomain.LoginCredentialMapper
import com.ixtatia.mbmobilesdk.service.tan.remotedata.mapper.domaintoapi.LoginDataMapper
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LoginCredentials

internal class TanRemoteDataSourceImpl(
    private val api: LoginApi,
    private val nonceProvider: NonceProvider
) : TanRemoteDataSource {

    override suspend fun fetchTan(loginData: LoginData): AsyncResult<LoginCredentials, ResponseError<out RequestError>> {

        // A new executor is built for each call; its error strategy turns failed responses into
        // CIAM-specific errors, and its mapper turns the ApiLoginResponse into LoginCredentials.
        val executor = MappableRequestExecutor<ApiLoginResponse, LoginCredentials>(
            errorMapStrategy = ErrorMapStrategy.Custom { mapCiamApiError(it) },
            mapper = {
                LoginCredentialMapper.mapToDomain(input = it)
            }
        )

        // The request is passed to execute as a lambda, so the mapping and the nonce lookup run
        // inside it, and toAsyncResult converts the executor's result into the return type.
        return executor.execute {
            // The nonce of the mapped request is replaced by the stored login nonce, so the
            // nonce from nonceProvider is always sent, whatever LoginDataMapper set.
            api.login(
                body = LoginDataMapper.mapToApi(
                    domain = loginData
                ).copy(
                    nonce = nonceProvider.getLoginNonce()
                )
            )
        }.toAsyncResult()
    }

}
