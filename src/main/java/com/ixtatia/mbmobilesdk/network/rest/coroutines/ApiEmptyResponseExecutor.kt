/*
 * Turns a response typed ApiEmptyResponse into Unit, passing the error strategy (Default unless
 * given) to the base executor.
 */
package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiEmptyResponse
import retrofit2.Response

internal class ApiEmptyResponseExecutor(errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default) :
    BaseRequestExecutor<ApiEmptyResponse, Unit>(errorMapStrategy) {

    override suspend fun onHandleResponse(response: Response<ApiEmptyResponse>): RequestResult<Unit> {
        // The body is never read, so a null body still succeeds.
        return RequestResult.Success(Unit)
    }
}
