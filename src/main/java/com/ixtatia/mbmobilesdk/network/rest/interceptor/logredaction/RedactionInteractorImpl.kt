package com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction

import okhttp3.Request

/**
 * Keeps the method, the URL without its query and the headers, with the values of credential
 * headers (and all query values) replaced when [redact] is set.
 */
class RedactionInteractorImpl(private val redact: Boolean) : RedactionInteractor {

    override fun redactRequest(request: Request): RedactionInteractor.RequestData {
        val url = if (redact) {
            request.url.newBuilder().query(null).build().toString() +
                (request.url.querySize.takeIf { it > 0 }?.let { "?<$it redacted query parameters>" } ?: "")
        } else {
            request.url.toString()
        }
        val headers = request.headers.map { (name, value) ->
            "'$name': ${if (redact && name.lowercase() in SENSITIVE_HEADERS) REDACTED else value}"
        }
        return RedactionInteractor.RequestData(request.method, url, headers)
    }

    private companion object {
        const val REDACTED = "<redacted>"
        val SENSITIVE_HEADERS = setOf("authorization", "x-refresh-token", "cookie", "device-uuid", "x-device-id")
    }
}
