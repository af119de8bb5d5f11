package com.ixtatia.mbappfamily.profile.verification

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * Starts the verification of a new e-mail address or phone number: the backend sends it a one-time code.
 */
interface VerificationInteractor {

    suspend fun startVerification(user: VerificationUser): AsyncResult<Unit, ResponseError<out RequestError>>
}
