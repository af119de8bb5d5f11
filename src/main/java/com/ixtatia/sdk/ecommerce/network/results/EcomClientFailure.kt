package com.ixtatia.sdk.ecommerce.network.results

import com.ixtatia.sdk.ecommerce.models.error.ErrorData
import com.ixtatia.sdk.ecommerce.network.exceptions.MaintenanceException
import com.ixtatia.sdk.ecommerce.network.exceptions.OfflineException
import com.ixtatia.sdk.ecommerce.network.exceptions.RateLimitException
import retrofit2.Response
import java.time.Duration

/**
 * All possible EcomClient API call errors.
 */
sealed class EcomClientFailure {

    /**
     * Defaults to true, so isMajor() is true for every failure unless asMajorFailure(false) is
     * called. On the data objects this flag is shared by every use of that object.
     */
    @JvmField
    var isAlwaysMajor: Boolean = true

    /**
     * Sets whether this failure is always treated as major.
     */
    fun asMajorFailure(alwaysMajor: Boolean): EcomClientFailure = apply {
        // Returns this same instance, so the call can be chained where the failure is created.
        isAlwaysMajor = alwaysMajor
    }

    /**
     * Falls back to an empty string when Http has no error data or the exception has no message.
     */
    val errorMessage: String
        get() = when (this) {
            is Http -> this.errorData?.errorMessage?.message
            is NoAccountLocale -> "No user locale"
            is NoVehicle -> "No Vehicle"
            is Other -> this.exception.message
            is Navigation -> "Navigation failed"
        } ?: ""

    val rateLimitTimeLeft: Duration?
        get() = when (this) {
            is Http, is NoAccountLocale, is NoVehicle, is Navigation -> null
            is Other -> when {
                exception is RateLimitException -> exception.timeLeft
                // Only the direct cause is checked. A RateLimitException wrapped two levels deep
                // is not found and gives null.
                exception.cause is RateLimitException -> (exception.cause as? RateLimitException)?.timeLeft
                else -> null
            }
        }

    /**
     * A http redirect url given by the error data or by a rate limiting exception.
     */
    val redirectUrl: String?
        get() = when (this) {
            is Http -> this.errorData?.redirectUrl
            is Other -> when {
                exception is RateLimitException -> exception.redirectUrl
                exception.cause is RateLimitException -> (exception.cause as? RateLimitException)?.redirectUrl
                else -> null
            }
            is NoAccountLocale, is NoVehicle, is Navigation -> null
        }

    class Http(val response: Response<*>, val errorData: ErrorData? = null) : EcomClientFailure()
    data object Navigation : EcomClientFailure()
    data object NoAccountLocale : EcomClientFailure()
    data object NoVehicle : EcomClientFailure()
    class Other(val exception: Throwable) : EcomClientFailure() {

        val stackTrace: String = exception.stackTrace.contentDeepToString()

        /**
         * Wraps the message in an IllegalStateException, so errorMessage returns this text.
         */
        constructor(message: String) : this(IllegalStateException(message))
    }

    /**
     * A possible representation of a maintenance error state.
     */
    fun isInMaintenanceMode(): Boolean = when (this) {
        is Http -> this.response.code() == 503
        is Other -> {
            // Like the other checks, this looks only at the exception and its direct cause.
            exception is MaintenanceException || exception.cause is MaintenanceException
        }
        is NoAccountLocale -> false
        is NoVehicle -> false
        is Navigation -> false
    }

    /**
     * A possible representation of an offline error state.
     */
    fun isOffline(): Boolean = when (this) {
        is Http -> false
        is Other -> {
            exception is OfflineException || exception.cause is OfflineException
        }
        is NoAccountLocale -> false
        is NoVehicle -> false
        is Navigation -> false
    }

    /**
     * A representation of a http rate limiting error state.
     */
    fun isRateLimitError(): Boolean = when (this) {
        is Http -> this.response.code() == 429
        is Other -> {
            // Http matches only on status 429 and ignores the error data.
            exception is RateLimitException || exception.cause is RateLimitException
        }
        is NoAccountLocale -> false
        is NoVehicle -> false
        is Navigation -> false
    }

    /**
     * A flag indicating whether the failure state is major or not.
     */
    fun isMajor(): Boolean = isInMaintenanceMode() || isRateLimitError() || isAlwaysMajor

    /**
     * A flag indicating whether it makes sense to let the user reload the failed operation.
     */
    fun isReloadAllowed() = !isInMaintenanceMode() && !isRateLimitError()
}
