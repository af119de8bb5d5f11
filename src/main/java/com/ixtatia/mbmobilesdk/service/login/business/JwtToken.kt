package com.ixtatia.mbmobilesdk.service.login.business

/**
 * The JWT access token and the id token that came with it.
 */
data class JwtToken(
    val accessToken: String = "",
    val idToken: String = ""
)
