/*
 * Routes device-code confirmation by the kind of device being authorized, and passes code
 * initiation and token fetching straight to the login repository. Vehicle and retail codes are
 * confirmed by the user data repository, with the vehicle's expected id or with null. Wearable
 * codes are verified through the login repository using the identifier of the user currently held
 * in the user flow.
 */
package com.ixtatia.mbmobilesdk.interactor.devicelogin

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.customError
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.UserDataRepositoryInternal
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.identifier
import javax.inject.Inject

/**
 * Interactor class for the internal device login implementation.
 */
internal class DeviceLoginInteractorImpl @Inject constructor(
    private val userDataRepository: UserDataRepositoryInternal,
    private val loginRepository: LoginRepository
) : DeviceLoginInteractor {

    /**
     * On the wearable path, every failure is reported as the same DeviceCodeAuthorizationFailed
     * request error, whatever caused it.
     */
    override suspend fun confirmDeviceCodeFlow(
        userCode: String,
        variation: UserAuthVariation
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return when (variation) {
            is UserAuthVariation.Vehicle -> {
                userDataRepository.confirmDeviceCodeFlow(userCode, variation.expectedId)
            }
            UserAuthVariation.Wearable -> {
                // Reads the user flow's current value without waiting for an emission, so if no
                // user is loaded yet the data is null and the error branch below is taken.
                val user = userDataRepository.getUserFlow().value.data
                // Without a known user identifier the device code cannot be verified
                user?.identifier?.let { identifier ->
                    loginRepository.verifyDeviceAuthorizationAwait(
                        identifier,
                        userCode
                    )
                        .map { }
                        .customError {
                            // Any error returned by verification is mapped to this one request
                            // error, so callers cannot tell a network failure from a rejected
                            // code.
                            ResponseError.requestError(
                                requestError = DeviceCodeAuthorizationFailed()
                            )
                        }
                } ?: AsyncResult.Error(
                    ResponseError.requestError(
                        requestError = DeviceCodeAuthorizationFailed()
                    )
                )
            }
            // Retail has no expected id to check against, so null is passed.
            UserAuthVariation.Retail -> {
                userDataRepository.confirmDeviceCodeFlow(userCode, null)
            }
        }
    }

    override suspend fun initiateDeviceCodeAuthorization() =
        loginRepository.initiateDeviceCodeAuthorizationAwait()


    override suspend fun fetchDeviceAuthorizationToken(deviceCode: String) =
        loginRepository.fetchDeviceAuthorizationTokenAwait(deviceCode)
}
