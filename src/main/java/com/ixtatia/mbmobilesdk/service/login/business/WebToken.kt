/*
 * Holds web tokens and converts to and from Token, mapping the access expiration onto
 * tokenExpirationDate and copying the other fields by name.
 */
package com.ixtatia.mbmobilesdk.service.login.business

data class WebToken(
    val accessToken: String = "",
    val refreshToken: String = "",
    val accessTokenExpirationDate: Long = 0,
    val refreshTokenExpirationDate: Long? = 0
) {
    fun toToken(): Token = Token(
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenExpirationDate = accessTokenExpirationDate,
        refreshTokenExpirationDate = refreshTokenExpirationDate
    )

    companion object {
        // Arguments are positional, so they must follow the constructor order: access, refresh,
        // access expiration, then refresh expiration.
        fun fromToken(token: Token): WebToken = with(token) {
            WebToken(accessToken, refreshToken, tokenExpirationDate, refreshTokenExpirationDate)
        }
    }
}
