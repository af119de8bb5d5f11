package com.drasazo.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The errors the SDK reports to its callers.
 */
sealed interface MpayError : Parcelable {

    /** A local failure, or a response that could not be read. */
    @Parcelize
    data class Generic(
        val message: String,
        val errorCategory: ErrorCategory,
    ) : MpayError

    /** The errors the payment service answered with. */
    @Parcelize
    data class Remote(
        val remoteErrors: List<RemoteError>,
        val errorCategory: ErrorCategory,
    ) : MpayError {
        val payload: List<RemoteError> get() = remoteErrors
    }

    /** A polled transaction did not finish in time. */
    @Parcelize
    data object Timeout : MpayError

    /** Errors the user can act on (a wrong input) can be retried in the form. */
    fun isRecoverable(): Boolean = when (this) {
        is Generic -> errorCategory == ErrorCategory.USER_ACTIONABLE_ERROR
        is Remote -> errorCategory == ErrorCategory.USER_ACTIONABLE_ERROR
        Timeout -> false
    }
}

/** A missing error becomes a generic one, so callbacks always get an error. */
fun MpayError?.orDefault(): MpayError =
    this ?: MpayError.Generic("Unknown error", ErrorCategory.NON_USER_ACTIONABLE_ERROR)
