/*
 * Registers a user and reports the result through Callback methods rather than a return value, so
 * the caller keeps one handler object for every outcome. RegistrationViewModel uses onAlways to
 * hide its progress whatever the outcome.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputError
import mercedesbenz.feature.common.registration.model.LoginUser

/**
 * Registers a new user, with the consent to the terms where it is required, and tells the outcome.
 */
interface RegisterUserInteractor {

    /**
     * Suspends while the request runs. consent may be null when there are no accepted agreement
     * updates to send.
     */
    suspend fun register(user: User, loginUser: LoginUser, consent: UserAgreementUpdates?, callback: Callback)

    /**
     * Each outcome has its own method. RegistrationViewModel maps every one of them to an event or
     * an error text.
     */
    interface Callback {
        fun onRegistrationSuccess(userName: String?)
        fun onAlreadyRegistered()
        fun onRegistrationCurrentlyNotPossible()
        fun onConsentNotGiven()
        fun onUserInputErrors(errors: List<UserInputError>)
        fun onUnknownError(error: ResponseError<out RequestError>?)
        fun onAlways()
    }
}
