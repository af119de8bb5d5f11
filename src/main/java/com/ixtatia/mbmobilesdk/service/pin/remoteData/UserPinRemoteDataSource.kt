/*
 * Remote side of the four PIN calls, with the same parameters and result types as
 * UserPinRepository.
 */
package com.ixtatia.mbmobilesdk.service.pin.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData

interface UserPinRemoteDataSource {
    suspend fun setPinAwait(pin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun changePinAwait(currentPin: String, newPin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun resetPinAwait(): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun validatePinAwait(pin: String): AsyncResult<UserPinValidationData, ResponseError<out RequestError>>
}
