/*
 * Turns the HTTP response to a user-agreements update into a RequestResult. Statuses 200, 204 and
 * 206 count as success, and the body goes to the injected partialErrorReceiver. If the receiver
 * returns an item, UpdateAgreementsErrorMapper maps it to a domain error, which is wrapped as
 * Result.Partial; otherwise the result is Result.Success. Any other status becomes an error built
 * by the base class under the default error-mapping strategy.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPostUserAgreementsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSubmitTermsOfUsePartialContentResponseItems
import com.ixtatia.mbmobilesdk.network.rest.coroutines.BaseRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UpdateAgreementsError
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.mapper.apitodomain.UpdateAgreementsErrorMapper
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * partialErrorReceiver pulls the partial-content item out of a response body; returning null means
 * the body holds no partial error.
 */
internal class UpdateUserAgreementsRequestExecutor(private val partialErrorReceiver: (ApiPostUserAgreementsResponseV2) -> ApiSubmitTermsOfUsePartialContentResponseItems?) :
    BaseRequestExecutor<ApiPostUserAgreementsResponseV2, UpdateUserAgreementsRequestExecutor.Result>(ErrorMapStrategy.Default) {

    /**
     * Partial is still delivered inside RequestResult.Success, so callers must check for it to
     * learn that part of the update failed.
     */
    sealed class Result {
        object Success : Result()
        class Partial(val error: UpdateAgreementsError) : Result()
    }

    override suspend fun onHandleResponse(response: Response<ApiPostUserAgreementsResponseV2>): RequestResult<Result> =
        when (response.code()) {
            // Any successful response may still carry a partial error in its body.
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_PARTIAL -> {
                // A missing body, as is usual with 204, yields no partial error and therefore
                // Result.Success.
                RequestResult.Success(getPartialError(response.body())?.let { Result.Partial(it) } ?: Result.Success)
            }
            else -> {
                // Example: a 400 response is turned into an HTTP exception for code 400 and passed
                // through the base class's error mapping.
                RequestResult.Error(map(createHttpException(response.code())))
            }
        }

    /**
     * Returns null when the body is null or when the receiver reports no partial error.
     */
    private fun getPartialError(response: ApiPostUserAgreementsResponseV2?): UpdateAgreementsError? {
        response?.let { body ->
            return partialErrorReceiver(body)?.let { error ->
                UpdateAgreementsErrorMapper.mapToDomain(error)
            }
        }
        return null
    }
}
