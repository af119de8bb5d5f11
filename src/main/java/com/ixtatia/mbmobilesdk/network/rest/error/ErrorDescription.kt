package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * What an HTTP error carries besides its code: the message, the raw error body and, where a
 * service parsed the body, the parsed model.
 */
data class ErrorDescription(
    val message: String? = null,
    val rawError: String? = null,
    val error: Any? = null
)
