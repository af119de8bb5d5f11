package com.ixtatia.mbmobilesdk.network.rest.coroutines

import retrofit2.Response

/**
 * For requests whose success carries no body worth reading: any successful response is Unit.
 */
class EmptyResponseBodyExecutor<T>(errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default) :
    BaseRequestExecutor<T, Unit>(errorMapStrategy) {

    override suspend fun onHandleResponse(response: Response<T>): RequestResult<Unit> =
        RequestResult.Success(Unit)
}
