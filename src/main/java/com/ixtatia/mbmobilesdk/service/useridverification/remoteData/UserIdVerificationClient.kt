/*
 * Declares the remote calls the verification repository delegates to; they take the domain models
 * directly.
 */
package com.ixtatia.mbmobilesdk.service.useridverification.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction

interface UserIdVerificationClient {
    suspend fun startTransaction(payload: VerificationTransaction): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Uses the same result type as the repository, so the repository can return it without
     * conversion.
     */
    suspend fun confirmTransaction(payload: VerificationConfirmation): AsyncResult<Unit, ResponseError<out RequestError>>
}
