/*
 * Declares suspending set, change and reset PIN operations, each returning AsyncResult<Unit,
 * ResponseError<out RequestError>>, along with the ChangePinError cases that a change can fail
 * with.
 */
package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

import mercedesbenz.feature.common.user.pin.PinCategory

interface UserPinActionInteractor {

    suspend fun setPin(pin: String, pinCategory: PinCategory): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun changePin(oldPin: String, newPin: String): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun resetPin(): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Each case is a RequestError, so it can be wrapped in a ResponseError. UserBlocked and
     * UnknownError keep the underlying error, while WrongPin holds none.
     */
    sealed class ChangePinError : RequestError {
        class UserBlocked(val error: ResponseError<out RequestError>) : ChangePinError()

        object WrongPin : ChangePinError()

        class UnknownError(val error: ResponseError<out RequestError>) : ChangePinError()
    }
}
