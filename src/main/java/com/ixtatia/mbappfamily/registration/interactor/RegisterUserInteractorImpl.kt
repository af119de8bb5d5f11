/*
 * Registers a user through UserDataRepository and turns the outcome into events on
 * RegisterUserInteractor.Callback. register picks the path from consentRequired. Without it, the
 * createUserAwait result goes through executeRegistration. With it, a null consent stops at
 * onConsentNotGiven and no request is made. Otherwise createUserWithConsentAwait is called, and
 * consent-specific errors are filtered before falling back to the default error mapping. On both
 * request paths exactly one success or error callback fires first and onAlways fires last; no
 * state is kept beyond the two constructor values.
 */
package com.ixtatia.mbappfamily.registration.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationErrors
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputErrors
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.legal.utils.extensions.toRegistrationUserAgreementUpdates

/**
 * consentRequired is fixed at construction, so every register call on this instance takes the same
 * branch.
 */
class RegisterUserInteractorImpl(
    private val userDataRepository: UserDataRepository,
    private val consentRequired: Boolean
) : RegisterUserInteractor {

    override suspend fun register(
        user: User,
        loginUser: LoginUser,
        consent: UserAgreementUpdates?,
        callback: RegisterUserInteractor.Callback
    ) {
        if (consentRequired) {
            if (consent == null) {
                MBLoggerKit.e("Consent required but none was given.")
                // This early exit makes no request and never calls onAlways, unlike both request
                // paths.
                callback.onConsentNotGiven()
            } else {
                registerWithConsent(user, loginUser, consent, callback)
            }
        } else {
            registerDefault(user, loginUser, callback)
        }
    }

    private suspend fun registerDefault(
        user: User,
        loginUser: LoginUser,
        callback: RegisterUserInteractor.Callback
    ) {
        // call the API to create user without consent
        userDataRepository.createUserAwait(loginUser.isMail, user)
            .let { executeRegistration(it, callback) }
    }

    private suspend fun registerWithConsent(
        user: User,
        loginUser: LoginUser,
        consent: UserAgreementUpdates,
        callback: RegisterUserInteractor.Callback
    ) {
        // call the API to create user with consent
        userDataRepository.createUserWithConsentAwait(
            loginUser.isMail,
            user,
            consent.toRegistrationUserAgreementUpdates()
        )
            .onSuccess { handleRegistrationSuccess(it, callback) }
            .onFailure {
                handleConsentRegistrationErrors(it, callback)
            }
        handleRegistrationFinish(callback)
    }

    /**
     * Returns the same result it received; registerDefault ignores that return value.
     */
    private suspend fun executeRegistration(
        result: AsyncResult<RegistrationData, ResponseError<out RequestError>>,
        callback: RegisterUserInteractor.Callback
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>> {
        result
            .onSuccess { handleRegistrationSuccess(it, callback) }
            .onFailure { handleDefaultRegistrationErrors(it, callback) }
        // Runs after onSuccess and onFailure, so onAlways always follows whichever outcome
        // callback fired.
        handleRegistrationFinish(callback)
        return result
    }

    private fun handleRegistrationSuccess(
        data: RegistrationData,
        callback: RegisterUserInteractor.Callback
    ) {
        callback.onRegistrationSuccess(data.userName)
    }

    private fun handleDefaultRegistrationErrors(
        error: ResponseError<out RequestError>?,
        callback: RegisterUserInteractor.Callback
    ) {
        // A null error gives a null requestError, which reaches the else branch as
        // onUnknownError(null).
        val requestError = error?.requestError

        // UserInputErrors becomes field errors, Conflict becomes already registered, and
        // BadGateway becomes not possible now. Any other type, including null, goes to
        // onUnknownError with the original error object.
        when (requestError) {
            is UserInputErrors -> notifyUserInputErrors(callback, requestError.errors)
            is HttpError.Conflict -> {
                callback.onAlreadyRegistered()
            }
            is HttpError.BadGateway -> {
                callback.onRegistrationCurrentlyNotPossible()
            }
            else -> {
                callback.onUnknownError(error)
            }
        }
    }

    private fun handleConsentRegistrationErrors(
        error: ResponseError<out RequestError>?,
        callback: RegisterUserInteractor.Callback
    ) {
        val requestError = error?.requestError

        // filter consent-relevant errors
        // If not in this "when", the default registration errors (eg. invalid email or already registered)
        // will be displayed
        when (requestError) {
            is RegistrationErrors -> notifyRegistrationErrors(callback, requestError)
            // handle default errors
            else -> handleDefaultRegistrationErrors(error, callback)
        }
    }

    private fun handleRegistrationFinish(callback: RegisterUserInteractor.Callback) {
        callback.onAlways()
    }

    private fun notifyUserInputErrors(
        callback: RegisterUserInteractor.Callback,
        errors: List<UserInputError>
    ) {
        // An empty list carries nothing to show, so it becomes an unknown error. For example, a
        // consent request failing with RegistrationErrors(consentNotGiven = false, errors = empty)
        // yields onUnknownError(null) and then onAlways.
        if (errors.isEmpty()) {
            callback.onUnknownError(null)
        } else {
            callback.onUserInputErrors(errors)
        }
    }

    private fun notifyRegistrationErrors(
        callback: RegisterUserInteractor.Callback,
        error: RegistrationErrors
    ) {
        // consentNotGiven takes precedence, so any field errors sent alongside it are not
        // reported.
        if (error.consentNotGiven) {
            callback.onConsentNotGiven()
        } else {
            notifyUserInputErrors(callback, error.errors)
        }
    }
}
