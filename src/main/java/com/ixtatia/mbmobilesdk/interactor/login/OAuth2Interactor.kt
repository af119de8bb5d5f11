/*
 * Contract for an OAuth2 code-flow login: build the intent that starts authorization, then
 * exchange the returned response for tokens.
 */
package com.ixtatia.mbmobilesdk.interactor.login

import android.content.Intent

import net.openid.appauth.AuthorizationResponse

interface OAuth2Interactor {

    val isWebRegistration: Boolean

    suspend fun createAuthorizationRequestIntent(isRegistration: Boolean): Intent?

    suspend fun exchangeAuthTokenForAccessToken(authResponse: AuthorizationResponse): Boolean
}
