package com.ixtatia.mbmobilesdk.service.login.business

import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken

/**
 * The user's tokens. Expiration dates are epoch milliseconds; 0 for the refresh token means it
 * does not expire.
 */
data class Token(
    val typ: String? = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val jwtToken: JwtToken = JwtToken(),
    val tokenExpirationDate: Long = 0L,
    val refreshTokenExpirationDate: Long? = 0L,
    val scope: String? = null,
    val authenticationType: AuthenticationType? = null
) {
    /**
     * An access token that has not expired yet.
     */
    fun isAuthorized(now: Long = System.currentTimeMillis()): Boolean =
        accessToken.isNotBlank() && tokenExpirationDate > now

    /**
     * A refresh token that has not expired yet.
     */
    fun isValidRefreshToken(now: Long = System.currentTimeMillis()): Boolean =
        refreshToken.isNotBlank() &&
            (refreshTokenExpirationDate == null || refreshTokenExpirationDate == 0L || refreshTokenExpirationDate > now)

    fun toSdkToken(): SdkToken = SdkToken(accessToken)
}
