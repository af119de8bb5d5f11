package com.drasazo.android.data.repository.utils

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.XApiVersion
import com.drasazo.android.data.repository.impl.handleErrorResponse
import com.drasazo.android.utils.takeWhileInclusive
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The prefix check is case-sensitive and needs no following space, so any token that begins with
 * "Basic" or "Bearer" is passed through unchanged.
 */
private fun processAuthToken(token: String): String {
    return if (!token.startsWith("Basic") && !token.startsWith("Bearer")) {
        "Bearer $token"
    } else {
        token
    }
}

/**
 * Builds the request header map.
 *
 * Parameters:
 *   - token: The authorization token; it gets a "Bearer " prefix unless it already starts with
 * "Basic" or "Bearer".
 *   - serviceId: The service ID sent in the `serviceId` header.
 *   - merchantId: The merchant ID sent in the `merchantId` header.
 *   - xApiVersion: The API version, sent as its ordinal in the `x-api-version` header.
 *   - sourceSdk: The reporting source, sent in the `source-mpay` header.
 *
 * Returns: A `Map<String, String>` of the headers, without the entries whose value is blank.
 */
fun getHeaderMap(
    token: String,
    serviceId: String?,
    merchantId: String?,
    xApiVersion: XApiVersion? = null,
    sourceSdk: String? = null
    ) = mapOf(
    "Authorization" to processAuthToken(token),
    "x-api-version" to (xApiVersion?.ordinal?.toString() ?: ""),
    "serviceId" to (serviceId ?: ""),
    "merchantId" to (merchantId ?: ""),
    "source-mpay" to (sourceSdk?.let { processReportingHeader(it) } ?: "")
).filter { it.value.isNotBlank() }

/**
 * Headers that already start with "FE-Android" are kept as they are, so prefixing twice never
 * stacks: "X" becomes "FE-Android-3.8.1-X".
 */
fun processReportingHeader(header: String): String {
    return if (header.startsWith("FE-Android")) {
        header
    } else {
        "FE-Android-3.8.1-$header"
    }
}

/**
 * Converts a Retrofit `Response` object to a custom `Response` object with success
 * or error handling.
 *
 * Return Type: `Response<T, MpayError>`; a successful response with a body becomes
 * `Response.Success`, anything else is passed to the error handler.
 */
fun <T: Any> retrofit2.Response<T>.toResponse(): Response<T, MpayError> {
    // A non-2xx response and a 2xx response with a null body both go to handleErrorResponse.
    val body: T? = this.takeIf { it.isSuccessful }?.body()
    return if (body != null) {
        Response.Success(body)
    } else {
        handleErrorResponse(this)
    }
}

fun <T : Any> (suspend () -> Response<T, MpayError>).repeatAsFlow(
    maxExecutionCount: Int = 120,
    executionDelaySeconds: Int = 5,
    continueCondition: (Response<T, MpayError>) -> Boolean
): Flow<Response<T, MpayError>> {
    // The range is inclusive, so the call runs at most maxExecutionCount + 1 times. With the
    // defaults that is 121 calls, 5 seconds apart. A count below 1 still allows two calls.
    val flow = (0..maxExecutionCount.coerceAtLeast(1))
        .asFlow()
        .onEach {
            // There is no wait before the first call. The delay is never shorter than one second.
            if (it != 0) {
                delay(executionDelaySeconds.coerceAtLeast(1).toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
            }
        }.map { this() }
    return flow.takeWhileInclusive(continueCondition)
}
