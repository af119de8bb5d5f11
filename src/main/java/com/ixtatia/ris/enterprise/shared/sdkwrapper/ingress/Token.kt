package com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress

/**
 * The plain access token (JWT) of the signed-in user.
 */
data class Token(val token: String)
