/*
 * Contract for setting, changing, resetting and validating the user's PIN. Each call fails with a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.pin.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData

/**
 * The user's PIN for security relevant vehicle commands.
 */
interface UserPinRepository {
    suspend fun setPinAwait(pin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Needs the current PIN as well as the new one.
     */
    suspend fun changePinAwait(currentPin: String, newPin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun resetPinAwait(): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * The verdict comes in the success value, so a wrong PIN need not come back as an error.
     */
    suspend fun validatePinAwait(pin: String): AsyncResult<UserPinValidationData, ResponseError<out RequestError>>
}
