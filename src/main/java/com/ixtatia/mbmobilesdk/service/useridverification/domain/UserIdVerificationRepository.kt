/*
 * Declares the two-step user id verification as suspending calls that return an AsyncResult
 * holding Unit on success or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.useridverification.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction

/** Verifies a new mail address or phone number of the user with a one-time password. */
interface UserIdVerificationRepository {
    /**
     * Success carries no data; only the error side has content.
     */
    suspend fun startTransactionAwait(transaction: VerificationTransaction): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Call after startTransactionAwait, passing the password the user received.
     */
    suspend fun confirmTransactionAwait(confirmation: VerificationConfirmation): AsyncResult<Unit, ResponseError<out RequestError>>
}
