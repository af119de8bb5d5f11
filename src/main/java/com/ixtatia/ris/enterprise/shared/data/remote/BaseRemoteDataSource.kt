package com.ixtatia.ris.enterprise.shared.data.remote

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

open class BaseRemoteDataSource {
    suspend fun <T : Any> safeApiCall(
        apiCall: suspend () -> Response<T>,
        parseErrorBody: (Response<T>?) -> Exception?,
    ): MBResult<T> {
        val response =
            try {
                apiCall()
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                return MBResult.Error(cause)
            }

        response.body()?.let {
            return MBResult.Success(it)
        }

        // A thrown call returns its exception above (cancellation is rethrown); a null body ends
        // here, even when the response succeeded.
        return MBResult.Error(exception = parseErrorBody(response) ?: Exception("Error"))
    }
}
