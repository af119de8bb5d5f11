package com.ixtatia.ris.enterprise.rcp.networking.model.response.error

/**
 * One entry of the settings API's error body (JSON:API error object): its code, HTTP status,
 * title and detail; any of them may be absent.
 */
data class ResponseErrorEntry(
    val code: String? = null,
    val status: String? = null,
    val title: String? = null,
    val detail: String? = null,
)
