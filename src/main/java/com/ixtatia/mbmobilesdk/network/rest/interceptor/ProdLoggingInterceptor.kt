/*
 * An OkHttp interceptor that writes production log events for each HTTP call. First it passes a
 * separately built Request to the RedactionInteractor and logs the redacted method, URL and
 * headers. Then it proceeds with the original request and logs the status code, the redacted URL
 * and a tracking id. If redaction or request logging fails, response logging still runs and uses
 * "-" placeholders.
 */
package com.ixtatia.mbmobilesdk.network.rest.interceptor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction.RedactionInteractor
import com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction.RedactionInteractor.RequestData
import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ProdLoggingInterceptor(private val redactionInteractor: RedactionInteractor) :
        Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Redaction reads this rebuilt Request, while the chain proceeds with the original one.
        val requestCopy: Request = request.newBuilder().build()
        var requestData: RequestData? = null
        try {
            requestData = redactionInteractor.redactRequest(requestCopy)
            logRequest(
                    requestMethod = requestData.method,
                    url = requestData.url,
                    headers = requestData.headers
            )
        } catch (e: Exception) {
            MBLoggerKit.e(
                    message = "Couldn't log request:",
                    tag = "ProdLogging",
                    throwable = e
            )
            // Reset even when redaction succeeded but logRequest threw, so the response log falls
            // back to "-" rather than half-logged data.
            requestData = null
        }
        // Called outside the try, so network exceptions propagate to the caller and no response
        // event is logged for them.
        val response = chain.proceed(request)
        val responseCode = response.code
        val url = requestData?.url ?: "-"
        // Takes the first redacted header line mentioning X-TrackingId and strips the exact
        // prefix, e.g. "'X-TrackingId': abc" gives "abc"; if the line has another format, the
        // whole line is kept.
        val debugId = requestData?.headers
                ?.firstOrNull { it.contains("X-TrackingId") }
                ?.replace("'X-TrackingId': ", "") ?: "-"
        logResponse(
                responseCode = responseCode,
                url = url,
                debugId = debugId
        )
        return response
    }

    private fun logRequest(requestMethod: String, url: String, headers: List<String>?) {
        val generalRequest = LogEvents.GeneralHttpRequest(
                url = "$requestMethod $url",
                headers = headers.orEmpty()
        )

        MBLoggerKit.risp(generalRequest, null, null)
    }

    private fun logResponse(
            responseCode: Int,
            url: String,
            debugId: String
    ) {
        // Only 2xx, 4xx and 5xx codes have an event type; for example, 304 or 101 yields null.
        val responseEvent: LogEvents? = when (responseCode) {
            in 200..299 -> LogEvents.GeneralSuccessResponse(
                    responseCode,
                    url,
                    debugId
            )
            in 400..499 -> LogEvents.GeneralClientFailureResponse(
                    responseCode,
                    url,
                    debugId
            )
            in 500..599 -> LogEvents.GeneralServerFailureResponse(
                    responseCode,
                    url,
                    debugId
            )
            else -> null
        }

        // For a null event, the else branch logs a warning instead, so unexpected codes still
        // leave a trace.
        responseEvent?.let {
            MBLoggerKit.risp(it, null, null)
        } ?: run {
            MBLoggerKit.w("Did not log response due to unexpected statusCode: $responseCode",
                    "ProdLogging")
        }
    }
}
