/*
 * Sends the two steps of a user identity verification transaction, starting it and confirming it,
 * through the generated verification transactions API. Each method turns its domain payload into
 * the API model with a mapper and runs the call inside a new EmptyResponseBodyExecutor. It then
 * converts the executor's outcome with toAsyncResult, so success carries Unit and failures arrive
 * as a ResponseError. Both methods share one error mapping that passes failures to
 * mapDefaultInputError.
 */
package com.ixtatia.mbmobilesdk.service.useridverification.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.VerificationtransactionsApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.mapDefaultInputError
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.mapper.domaintoapi.ApiVerificationTransactionConfirmationMapper
import com.ixtatia.mbmobilesdk.service.useridverification.remoteData.mapper.domaintoapi.ApiVerificationTransactionMapper

/**
 * Implementation of [UserIdVerificationClient]
 *
 */
internal class UserIdVerificationClientImpl(
    private val api: VerificationtransactionsApi
) : UserIdVerificationClient {
    override suspend fun startTransaction(
        payload: VerificationTransaction
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(errorMapStrategy = getInputErrorMapping())
            .execute {
                api.initiateVerificationTransaction(
                    transaction = ApiVerificationTransactionMapper.mapToApi(payload)
                )
            }
            .toAsyncResult()
    }

    /**
     * Follows the same path as startTransaction, but maps a VerificationConfirmation and calls the
     * confirm endpoint instead of the initiate one.
     */
    override suspend fun confirmTransaction(
        payload: VerificationConfirmation
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor(errorMapStrategy = getInputErrorMapping())
            .execute {
                api.confirmVerificationTransaction(
                    confirmation = ApiVerificationTransactionConfirmationMapper.mapToApi(payload)
                )
            }
            .toAsyncResult()
    }

    /**
     * Builds a new Custom strategy on each call. Its lambda hands each error it receives straight
     * to mapDefaultInputError, so starting and confirming map errors the same way.
     */
    private fun getInputErrorMapping() = ErrorMapStrategy.Custom { mapDefaultInputError(it) }
}
