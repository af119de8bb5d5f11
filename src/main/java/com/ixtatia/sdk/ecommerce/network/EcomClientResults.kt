package com.ixtatia.sdk.ecommerce.network

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.error.ErrorData
import com.ixtatia.sdk.ecommerce.network.auth.RATE_LIMIT_ERROR_CODE
import com.ixtatia.sdk.ecommerce.network.exceptions.RateLimitException
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import java.time.Duration
import retrofit2.Response

/**
 * A service layer response as a result: its body on success, else the failure with the error data
 * the backend sent. A rate limited answer (429) starts the rate limit ([triggerRateLimit] gets the
 * redirect URL and gives the time left) and fails with a [RateLimitException].
 */
internal fun <T> Response<T>.toEcomClientResult(
    triggerRateLimit: (String) -> Duration
): Either<T, EcomClientFailure> {
    val body = body()
    return when {
        isSuccessful && body != null -> Either.Left(body)
        isSuccessful -> Either.Right(EcomClientFailure.Other("Empty response body"))
        else -> toFailure(triggerRateLimit)
    }
}

/**
 * Like [toEcomClientResult] for calls whose success carries no body.
 */
internal fun Response<Unit>.toUnitEcomClientResult(
    triggerRateLimit: (String) -> Duration
): Either<Unit, EcomClientFailure> =
    if (isSuccessful) Either.Left(Unit) else toFailure(triggerRateLimit)

private fun Response<*>.toFailure(triggerRateLimit: (String) -> Duration): Either.Right<EcomClientFailure> {
    val errorData = try {
        errorBody()?.string()?.takeIf { it.isNotBlank() }
            ?.let { MoshiBuilder.moshi.adapter(ErrorData::class.java).fromJson(it) }
    } catch (e: Exception) {
        null
    }
    if (code() == RATE_LIMIT_ERROR_CODE) {
        val redirectUrl = errorData?.redirectUrl
        val timeLeft = triggerRateLimit(redirectUrl ?: "")
        return Either.Right(EcomClientFailure.Other(RateLimitException(redirectUrl, timeLeft)))
    }
    return Either.Right(EcomClientFailure.Http(this, errorData))
}

/** Success with the data, or the failure. */
internal fun <T> Either<T, EcomClientFailure>.toFetchState(): FetchState<T> = when (this) {
    is Either.Left -> FetchState.Success(value)
    is Either.Right -> FetchState.Error(value)
}

/** The same outcome without the data. */
internal fun <T, F> Either<T, F>.toUnitResult(): Either<Unit, F> = when (this) {
    is Either.Left -> Either.Left(Unit)
    is Either.Right -> this
}

/** The exception that a failure carries, or one with its message. */
internal fun EcomClientFailure.toThrowable(): Throwable = (this as? EcomClientFailure.Other)?.exception ?: Exception(errorMessage)

/** A legal document's HTML; empty when it could not be loaded. */
internal fun Either<String, EcomClientFailure>.toLegalContent(): String = when (this) {
    is Either.Left -> value
    is Either.Right -> ""
}
