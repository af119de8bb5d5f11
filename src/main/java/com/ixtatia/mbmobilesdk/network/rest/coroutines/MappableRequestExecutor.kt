package com.ixtatia.mbmobilesdk.network.rest.coroutines

import retrofit2.Response

internal open class MappableRequestExecutor<T, R>(
    errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default,
    private val mapper: (T) -> R
) : BaseRequestExecutor<T, R>(errorMapStrategy) {

    /** With the default error mapping; the mapper may be passed as the only argument. */
    constructor(mapper: (T) -> R) : this(ErrorMapStrategy.Default, mapper)

    override suspend fun onHandleResponse(response: Response<T>): RequestResult<R> {
        // A response with no body becomes an error built from its status code, never a success.
        return response.body()?.let { safeMap(it, mapper) }
            ?: RequestResult.Error(map(createNoBodyException(response.code())))
    }

    /**
     * Any exception the mapper throws is caught and replaced with a generic one, so its own
     * message is lost.
     */
    private fun safeMap(t: T, map: (T) -> R): RequestResult<R> = runCatching {
        RequestResult.Success(map(t))
    }.getOrElse {
        // Maps the failure through the executor's error mapping, not the result mapper.
        RequestResult.Error(this.map(
            RuntimeException("Failed to map result.")
        ))
    }
}
