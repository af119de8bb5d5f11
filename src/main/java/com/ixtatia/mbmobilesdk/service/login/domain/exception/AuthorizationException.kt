package com.ixtatia.mbmobilesdk.service.login.domain.exception

/**
 * A failed authorization as it was stored by older versions.
 */
class AuthorizationException(
    val type: Int = 0,
    val code: Int = 0,
    val error: String? = null,
    val errorDescription: String? = null
) : Exception(errorDescription ?: error)
