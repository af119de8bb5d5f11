/*
 * Converts the OAuth2 token response into the domain Token, turning the relative expiresIn seconds
 * into an absolute expiry in epoch milliseconds. That expiry is taken from the clock at mapping
 * time, so the response should be mapped as soon as it arrives.
 */
package com.ixtatia.mbmobilesdk.service.login.network.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiAsTokenOauth2Post200Response
import com.ixtatia.mbmobilesdk.persistence.DomainMapper
import com.ixtatia.mbmobilesdk.service.login.business.JwtToken
import com.ixtatia.mbmobilesdk.service.login.business.Token
import java.util.concurrent.TimeUnit

/**
 * A DomainTokenMapper transforms an server response to a domain object [Token]
 */
internal object DomainTokenMapper : DomainMapper<ApiAsTokenOauth2Post200Response, Token> {

    /**
     * A missing refresh token becomes an empty string, and the JwtToken is built from the access
     * token with an empty second argument.
     */
    override fun mapToDomain(input: ApiAsTokenOauth2Post200Response): Token {
        // return the domain
        return Token(
                accessToken = input.accessToken,
                refreshToken = input.refreshToken.orEmpty(),
                tokenExpirationDate = toDateForExpiresIn(input.expiresIn),
                typ = input.tokenType,
                jwtToken = JwtToken(input.accessToken, ""),
        )
    }

    private fun toDateForExpiresIn(expiresIn: Int): Long {
        // For example, expiresIn 3600 gives the current time plus 3,600,000 ms.
        return System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn.toLong())
    }
}
