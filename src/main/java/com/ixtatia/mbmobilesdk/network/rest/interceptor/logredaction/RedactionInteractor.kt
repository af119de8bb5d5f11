package com.ixtatia.mbmobilesdk.network.rest.interceptor.logredaction

import okhttp3.Request

/**
 * Turns a request into what may be logged of it.
 */
interface RedactionInteractor {
    fun redactRequest(request: Request): RequestData

    data class RequestData(
        val method: String,
        val url: String,
        val headers: List<String>?
    )
}
