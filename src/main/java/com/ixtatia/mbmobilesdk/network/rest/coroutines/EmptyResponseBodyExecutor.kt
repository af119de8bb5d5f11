package com.ixtatia.mbmobilesdk.network.rest.coroutines

import retrofit2.Response

/**
 * For requests whose success carries no body worth reading: any successful response is Unit.
 * The type of the response is taken from each request, so one executor serves any endpoint.
 */
class EmptyResponseBodyExecutor(
    private val errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default
) {

    suspend fun <T> execute(requestCall: suspend () -> Response<T>): RequestResult<Unit> =
        object : BaseRequestExecutor<T, Unit>(errorMapStrategy) {
            override suspend fun onHandleResponse(response: Response<T>): RequestResult<Unit> =
                RequestResult.Success(Unit)
        }.execute(requestCall)
}
