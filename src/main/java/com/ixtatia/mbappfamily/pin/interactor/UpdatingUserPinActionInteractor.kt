/*
 * Wraps the PIN repository's set, change and reset calls, logging each outcome and reshaping
 * failures. A successful set is followed by a user refetch. A failed set in the ASSIGNMENT
 * category is rechecked against fresh user data and counts as success if the PIN turns out set.
 * Change failures become ChangePinError cases by HTTP error type, and reset failures pass through
 * after logging.
 */
package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.isPinSet

import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.mapError
import mercedesbenz.feature.common.utils.extensions.re

class UpdatingUserPinActionInteractor(
    private val userDataRepository: UserDataRepository,
    private val userPinRepository: UserPinRepository
) : UserPinActionInteractor {

    override suspend fun setPin(pin: String, pinCategory: PinCategory): AsyncResult<Unit, ResponseError<out RequestError>> {
        return userPinRepository.setPinAwait(pin)
            .onSuccessContinue {
                MBLoggerKit.d("Successfully set pin, fetching user.")
                // Refetches the user after a successful set so user data reflects the new PIN.
                userDataRepository.fetchUserAwait()
            }
            .mapErrorResult {
                MBLoggerKit.re("Failed to set pin.", it)
                // Only ASSIGNMENT gets the recheck; every other category returns the original
                // error as is.
                if (pinCategory == PinCategory.ASSIGNMENT) {
                    MBLoggerKit.d("In assignment. Fetching user to re-check pin state.")
                    loadUserAndCheckPinState(it)
                } else {
                    AsyncResult.Error(it)
                }
            }
    }

    override suspend fun changePin(oldPin: String, newPin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return userPinRepository.changePinAwait(oldPin, newPin)
            .onSuccess {
                MBLoggerKit.d("Successfully changed pin.")
            }
            .mapError {
                MBLoggerKit.re("Failed to change pin.", it)
                // For example, an HttpError.Forbidden becomes the WrongPin singleton, which
                // carries no original error, while LockedResource and all other errors keep the
                // original ResponseError inside UserBlocked or UnknownError.
                val requestError = when (it.requestError) {
                    is HttpError.Forbidden -> UserPinActionInteractor.ChangePinError.WrongPin
                    is HttpError.LockedResource -> UserPinActionInteractor.ChangePinError.UserBlocked(it)
                    else -> UserPinActionInteractor.ChangePinError.UnknownError(it)
                }
                // Wraps the new ChangePinError as a request error, so the declared
                // ResponseError<out RequestError> return type still holds.
                ResponseError.requestError(requestError)
            }
    }

    override suspend fun resetPin(): AsyncResult<Unit, ResponseError<out RequestError>> {
        return userPinRepository.resetPinAwait()
            .onSuccess {
                MBLoggerKit.d("Pin successfully reset.")
            }
            .onFailure {
                MBLoggerKit.re("Failed to reset pin.", it)
            }
    }

    /**
     * Succeeds only when a fresh user fetch succeeds and reports a PIN set. A failed fetch or an
     * unset PIN both return originalError, so the caller sees the set-PIN failure and never the
     * fetch failure.
     */
    private suspend fun loadUserAndCheckPinState(
        originalError: ResponseError<out RequestError>
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        val user = userDataRepository.fetchUserAwait().getOrNull()
        return if (user != null) {
            if (user.isPinSet()) {
                MBLoggerKit.d("Pin is set.")
                AsyncResult.Success(Unit)
            } else {
                MBLoggerKit.e("Pin is not set. Failing with original error.")
                AsyncResult.Error(originalError)
            }
        } else {
            MBLoggerKit.e("Failed to fetch user.")
            AsyncResult.Error(originalError)
        }
    }
}
