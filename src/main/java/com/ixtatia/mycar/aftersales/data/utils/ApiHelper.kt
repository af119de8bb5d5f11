/*
 * Wraps Retrofit suspend calls into a Kotlin Result and maps HTTP and transport failures to
 * aftersales exception types. safeApiCall runs the call and hands the Response to toResult, which
 * accepts only a successful, non-empty body and sends every other case to processErrorBody.
 * processErrorBody parses the error body and lets processErrorResponse turn its string code into a
 * specific exception. When no code is recognized, it falls back to the error that toResult picked
 * from the HTTP status. getError pulls a Throwable out of a Result for callers.
 */
package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.mycar.aftersales.data.domain.mapper.toErrorBody
import com.ixtatia.mycar.aftersales.data.network.models.common.ErrorBodyEntity
import java.net.HttpURLConnection
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Returns the failure's throwable, or a generic error when the Result is a success, so callers
 * always get a non-null Throwable.
 */
internal fun Result<*>.getError(): Throwable =
    exceptionOrNull() ?: AftersalesGenericError()

/**
 * In case of any exception (error, no internet connection, etc) this [apiCall] will catch this
 * and return a [Result] with a [Throwable] value.
 */
internal suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Result<T> =
    try {
        // A returned Response, successful or not, is classified by toResult; anything thrown while
        // calling or classifying lands in the catch blocks below.
        toResult(apiCall.invoke())
    } catch (cancellation: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming a failed Result; this
        // catch must stay before the Exception catch, which would otherwise swallow it.
        throw cancellation
    } catch (throwable: Exception) {
        // Any other exception, for example a lost connection, becomes a generic error that keeps
        // only the original message.
        Result.failure(
            AftersalesGenericError(errorMessage = throwable.message)
        )
    }

private fun <T> toResult(response: Response<T>): Result<T> =
    if (response.isSuccessful) {
        // A 2xx response is a success only when its body is non-null and its toString is
        // non-empty; otherwise it goes to processErrorBody with no fallback and, with no error
        // body on a successful Retrofit response, ends as AftersalesGenericError.
        response.body()
            ?.takeIf { it.toString().isNotEmpty() }
            ?.let {
                Result.success(it)
            } ?: processErrorBody(response.errorBody(), null)    // Handle success with empty body as an error
    } else {
        // For a non-2xx response, the status picks the fallback used when the error body has no
        // recognized code: 404 gives AftersalesNotFoundError with the status in its message, and
        // any other status gives AftersalesGenericError.
        processErrorBody(response.errorBody(),
            when (response.code()) {
                HttpURLConnection.HTTP_NOT_FOUND ->
                    AftersalesNotFoundError(
                        errorMessage = "Aftersales endpoint response was not successful (code: ${response.code()})"
                    )
                else -> AftersalesGenericError()
            })
    }

private fun <T> processErrorBody(body: ResponseBody?, aftersalesError: Exception? = null): Result<T> {
    // string() reads the whole body once; a null body, or one that toErrorBody cannot map, leaves
    // errorBody null.
    val errorBody: ErrorBodyEntity? = body?.string()?.toErrorBody()
    return if (errorBody != null) {
        // A parsed body's code takes priority over the HTTP status, so a 404 whose body carries
        // the MAINTENANCE code yields AftersalesMaintenanceError rather than
        // AftersalesNotFoundError.
        Result.failure(processErrorResponse(errorBody.code, errorBody.message, aftersalesError))
    } else {
        // Without a parsed body the status-based fallback is used; for example, a 404 with an
        // empty body gives AftersalesNotFoundError.
        Result.failure(aftersalesError ?: AftersalesGenericError())
    }
}

/**
 * Maps the body's string code to a specific exception, taking its int code from toIntCode and its
 * message from the body.
 */
private fun processErrorResponse(
    code: String,
    message: String? = null,
    aftersalesError: Exception? = null,
): Exception =
    when (code) {
        AftersalesErrorCode.MAINTENANCE.code -> AftersalesMaintenanceError(
            errorCode = AftersalesErrorCode.MAINTENANCE.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.EXTERNAL_SYSTEM_RESPONSE.code -> AftersalesExternalSystemResponseError(
            errorCode = AftersalesErrorCode.EXTERNAL_SYSTEM_RESPONSE.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.DUPLICATED_BOOKING.code -> AftersalesBookingDuplicateError(
            errorCode = AftersalesErrorCode.DUPLICATED_BOOKING.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.LEAD_OFFER_IS_ALREADY_BOOKED.code -> AftersalesLeadOfferIsAlreadyBookedError(
            errorCode = AftersalesErrorCode.LEAD_OFFER_IS_ALREADY_BOOKED.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.LEAD_OFFER_IS_EXPIRED.code -> AftersalesLeadOfferIsExpiredError(
            errorCode = AftersalesErrorCode.LEAD_OFFER_IS_EXPIRED.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.BOOKING_ALREADY_CANCELED.code -> AftersalesBookingAlreadyCanceledError(
            errorCode = AftersalesErrorCode.BOOKING_ALREADY_CANCELED.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.TIMESLOT_IS_NOT_AVAILABLE.code -> AftersalesTimeslotIsNotAvailableError(
            errorCode = AftersalesErrorCode.TIMESLOT_IS_NOT_AVAILABLE.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.RESERVATION_NOT_FOUND.code -> AftersalesReservationNotFoundError(
            errorCode = AftersalesErrorCode.RESERVATION_NOT_FOUND.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.CUSTOMER_EMAIL_IS_BLANK.code -> AftersalesCustomerEmailIsBlankError(
            errorCode = AftersalesErrorCode.CUSTOMER_EMAIL_IS_BLANK.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.CANNOT_RESCHEDULE.code -> AftersalesCannotRescheduleError(
            errorCode = AftersalesErrorCode.CANNOT_RESCHEDULE.toIntCode(),
            errorMessage = message,
        )
        AftersalesErrorCode.DEALER_NOT_SUITABLE.code -> AftersalesDealerNotSuitableError(
            errorCode = AftersalesErrorCode.DEALER_NOT_SUITABLE.toIntCode(),
            errorMessage = message,
        )
        else -> {
            // An unrecognized code reuses the caller's fallback; a generic error carrying the code
            // parsed as an Int is built only when no fallback was given.
            aftersalesError
                ?: AftersalesGenericError(
                    errorCode = code.toInt(),
                    errorMessage = "Aftersales endpoint response was not successful (code: $code)"
                )
        }
    }
