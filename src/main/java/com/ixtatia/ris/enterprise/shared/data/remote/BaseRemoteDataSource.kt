package com.ixtatia.ris.enterprise.shared.data.remote

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import retrofit2.Response

open class BaseRemoteDataSource {
    suspend fun <T : Any> safeApiCall(
        apiCall: suspend () -> Response<T>,
        parseErrorBody: (Response<T>?) -> Exception?,
    ): MBResult<T> {
        val response =
            try {
                apiCall()
            } catch (cause: Exception) {
                MBResult.Error(cause)
                null
            }

        response?.body()?.let {
            return MBResult.Success(it)
        }

        // A thrown call reaches here with a null response, and a null body ends here too, even
        // when the response succeeded.
        return MBResult.Error(exception = parseErrorBody(response) ?: Exception("Error"))
    }
}
