/*
 * Declares the contract for sending a TAN request for given login data, with a sealed result that
 * tells login, registration and error outcomes apart.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import mercedesbenz.feature.common.registration.model.LoginUser

interface SendTanInteractor {

    sealed class Result {
        class Login(val user: LoginUser) : Result()
        class Registration(val user: LoginUser) : Result()

        /**
         * The error is nullable, so an Error result may carry no response detail.
         */
        class Error(val error: ResponseError<out RequestError>?) : Result()
    }

    suspend fun sendUserTanRequest(loginData: LoginData): Result
}
