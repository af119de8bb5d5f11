package com.ixtatia.mbidentityproviderkit.network.retrofit

import com.ixtatia.mbidentityproviderkit.entities.common.ApiErrorType
import com.ixtatia.mbidentityproviderkit.entities.common.AppError
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Runs a Retrofit call and maps its answer: a successful one through [map], an error status to its [ApiErrorType]
 * (409 tells by its body whether the user's check is completed or pending), an I/O failure to a connection error.
 */
abstract class BaseRetrofitDataSource {

    protected suspend fun <R, T> request(call: suspend () -> Response<R>, map: (R) -> T): AppResult<T> {
        val response = try {
            call()
        } catch (e: IOException) {
            return AppResult.Error(AppError.ConnectionError, e.message ?: "Connection error")
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            return AppResult.Error(AppError.UnknownError, e.message ?: "Unknown error")
        }
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            return AppResult.Success(map(response.body() ?: Unit as R))
        }
        val body = response.errorBody()?.string().orEmpty()
        val type = when (response.code()) {
            400 -> ApiErrorType.BadRequest
            401, 403 -> ApiErrorType.AuthorizationError
            409 -> if (body.contains("PENDING")) ApiErrorType.IdentityCheckPending else ApiErrorType.IdentityCheckCompleted
            in 500..599 -> ApiErrorType.InternalServerError
            else -> ApiErrorType.UnknownApiError
        }
        return AppResult.Error(AppError.ApiError(type, response.code()), "HTTP ${response.code()} $body")
    }
}
