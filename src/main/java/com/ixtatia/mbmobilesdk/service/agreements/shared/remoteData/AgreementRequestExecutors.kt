/*
 * Turns backend responses for the document lists into results for one subsystem. Both executors
 * treat a missing body as a request error. With a body, they return a successful request whose
 * result is either the raw response or the error the backend listed for the requested subsystem.
 * Errors listed for other subsystems are ignored.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsErrorWithSubsystem
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAgreementsResponseV3
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.rest.coroutines.BaseRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.ApiAgreementSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawUnauthenticatedAgreementsResponse
import retrofit2.Response

/** An error the backend reported for the subsystem of a request, or null. */
private fun List<ApiAgreementsErrorWithSubsystem>?.errorOf(subsystem: ApiAgreementSubsystem): ResponseError<out RequestError>? =
    this?.firstOrNull { it.subsystem == subsystem.name }?.let {
        // A missing code becomes 0.
        ResponseError.httpError(it.code ?: 0, it.message)
    }

/**
 * Loads the documents of the signed in user; the response counts as failed when the backend
 * reported an error for the subsystem asked for.
 */
internal class AuthenticatedAgreementRequestExecutor(private val subsystem: ApiAgreementSubsystem) :
    BaseRequestExecutor<ApiUserAgreementsResponseV2, AuthenticatedAgreementRequestExecutor.Result>(ErrorMapStrategy.Default) {

    /**
     * An Error here comes from the error list in the body, not from the HTTP status, so callers
     * must check it even when the request itself succeeded.
     */
    sealed class Result {
        class Success(val response: RawAuthenticatedAgreementsResponse) : Result()
        class Error(val error: ResponseError<out RequestError>) : Result()
    }

    /**
     * An error listed for the subsystem wins over the documents in the same body; the no-body
     * error is built by the base executor's helpers from the status code.
     */
    override suspend fun onHandleResponse(response: Response<ApiUserAgreementsResponseV2>): RequestResult<Result> {
        val body = response.body() ?: return RequestResult.Error(map(createNoBodyException(response.code())))
        return RequestResult.Success(
            body.errors.errorOf(subsystem)?.let { Result.Error(it) } ?: Result.Success(RawAuthenticatedAgreementsResponse(body))
        )
    }
}

/**
 * Loads the documents for anyone; the response counts as failed when the backend reported an
 * error for the subsystem asked for.
 */
internal class UnauthenticatedAgreementRequestExecutor(private val subsystem: ApiAgreementSubsystem) :
    BaseRequestExecutor<ApiAgreementsResponseV3, UnauthenticatedAgreementRequestExecutor.Result>(ErrorMapStrategy.Default) {

    /**
     * Same split as the authenticated result, for the response without acceptances.
     */
    sealed class Result {
        class Success(val response: RawUnauthenticatedAgreementsResponse) : Result()
        class Error(val error: ResponseError<out RequestError>) : Result()
    }

    /**
     * Works like the authenticated handler, on ApiAgreementsResponseV3.
     */
    override suspend fun onHandleResponse(response: Response<ApiAgreementsResponseV3>): RequestResult<Result> {
        val body = response.body() ?: return RequestResult.Error(map(createNoBodyException(response.code())))
        return RequestResult.Success(
            body.errors.errorOf(subsystem)?.let { Result.Error(it) } ?: Result.Success(RawUnauthenticatedAgreementsResponse(body))
        )
    }
}
