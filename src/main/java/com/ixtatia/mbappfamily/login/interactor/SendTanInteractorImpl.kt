/*
 * Requests a TAN for an email or phone number through the ingress kit's TAN repository and turns
 * the reply into a SendTanInteractor.Result. A successful reply becomes Login or Registration, and
 * both carry locale settings read before the request. Response errors are wrapped as Error, and
 * getOrElse hands back its fallback result unchanged.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.customError
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrElse
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LoginCredentials
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.mapSuccess

class SendTanInteractorImpl(
    private val ingressKit: MBIngressKit,
    private val userLocaleProvider: UserLocaleProvider
) : SendTanInteractor {

    override suspend fun sendUserTanRequest(loginData: LoginData): SendTanInteractor.Result {
        MBLoggerKit.d("Request TAN for ${loginData.emailOrPhoneNumber}.")

        // Read once before the request, so both result branches carry the same settings.
        val userLocaleSettings = userLocaleProvider.userLocaleSettings()

        return ingressKit.tanRepository().fetchTanAwait(loginData)
            .mapSuccess {
                // With credentials whose user name is empty, the check fails and the user goes to
                // Registration.
                if (isLogin(it)) {
                    SendTanInteractor.Result.Login(
                        LoginUser(
                            it.userName,
                            it.isEmail,
                            userLocaleSettings
                        )
                    )
                } else {
                    // The returned user name is empty on this path, so the identifier the user
                    // entered is used instead.
                    SendTanInteractor.Result.Registration(
                        LoginUser(
                            loginData.emailOrPhoneNumber,
                            it.isEmail,
                            userLocaleSettings
                        )
                    )
                }
            }
            .customError { mapToCustomError(it) }
            .getOrElse { mapToNetworkError(it) }
    }

    private fun mapToCustomError(error: ResponseError<out RequestError>): SendTanInteractor.Result =
        SendTanInteractor.Result.Error(error)

    /**
     * Identity mapping, because the fallback handed to getOrElse is already a finished result.
     */
    private fun mapToNetworkError(error: SendTanInteractor.Result): SendTanInteractor.Result = error

    // A non-empty user name in the credentials means the account already exists.
    private fun isLogin(loginCredentials: LoginCredentials): Boolean {
        return loginCredentials.userName.isNotEmpty()
    }
}
