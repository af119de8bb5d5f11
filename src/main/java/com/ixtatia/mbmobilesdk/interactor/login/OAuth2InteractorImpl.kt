/*
 * Runs an OAuth2 authorization-code login through AppAuth. The intent method fetches the issuer's
 * configuration, builds a code request with custom and fixed scopes, and returns an intent that
 * opens it in a styled Custom Tab, keeping the service it used in authorizationService. After the
 * browser returns, the exchange method trades the code for tokens with that service, or a new one,
 * and saves them through loginRepository. Calling the intent method first lets both steps share
 * one service.
 */
package com.ixtatia.mbmobilesdk.interactor.login

import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.R
import com.ixtatia.mbmobilesdk.service.login.business.AuthorizationServiceProvider
import com.ixtatia.mbmobilesdk.service.login.business.ColorProvider
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository
import com.ixtatia.mbmobilesdk.service.login.business.RISAuthorizationService
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbmobilesdk.utils.ifNotNull

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

internal class OAuth2InteractorImpl(
    private val clientId: String,
    private val issuerUri: String,
    private val redirectUri: String,
    private val customScopes: List<String>,
    override val isWebRegistration: Boolean,
    private val loginRepository: LoginRepository,
    private val authorizationServiceProvider: AuthorizationServiceProvider,
    private val colorProvider: ColorProvider
) : OAuth2Interactor {
    /**
     * Set by each intent request and reused by the exchange; null before the first request and
     * after a successful exchange clears it.
     */
    private var authorizationService: RISAuthorizationService? = null

    /**
     * Used when discovery yields no configuration; registration and end-session reuse the
     * authorization endpoint.
     */
    private val fallbackCiamConfiguration =
        AuthorizationServiceConfiguration(
            Uri.parse(AUTHORIZATION_ENDPOINT),
            Uri.parse(TOKEN_ENDPOINT),
            Uri.parse(REGISTRATION_ENDPOINT),
            Uri.parse(END_SESSION_ENDPOINT)
        )

    /**
     * The discovery error is ignored, so a failed fetch falls back to the fixed configuration; the
     * continuation resumes once, inside the callback.
     */
    override suspend fun createAuthorizationRequestIntent(isRegistration: Boolean): Intent = suspendCoroutine {
        AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(issuerUri)) { serviceConfiguration, _ ->
            val service = authorizationServiceProvider.get()
            // Disposes the previous request's service before replacing it, so repeated attempts
            // leave no old one alive.
            this.authorizationService?.dispose()
            this.authorizationService = service

            val authRequest = AuthorizationRequest.Builder(
                serviceConfiguration ?: fallbackCiamConfiguration,
                clientId,
                ResponseTypeValues.CODE,
                Uri.parse(redirectUri)
            )
                .setScope(createScopesString())

            // Registration adds acr_values=registration; a plain login sends no extra parameters.
            if(isRegistration){
                authRequest.setAdditionalParameters(mapOf(REGISTRATION_ACR_VALUES to REGISTRATION_PARAM))
            }

            // The intent comes from the same service that was stored, so the exchange can reuse
            // it.
            it.resume(
                service.getAuthorizationRequestIntent(
                    authRequest.build(),
                    getRisStyledCustomTabsIntent()
                )
            )
        }
    }

    /**
     * Resumes true only when both tokens arrive and are saved; an error or a missing token gives
     * false.
     */
    override suspend fun exchangeAuthTokenForAccessToken(authResponse: AuthorizationResponse): Boolean = suspendCoroutine {
        val tokenExchangeRequest = authResponse.createTokenExchangeRequest()
        // A service made here is not stored in the field.
        val service = authorizationService ?: run {
            MBLoggerKit.d("AuthorizationService is null. Re-instantiating it...")
            authorizationServiceProvider.get()
        }

        service.performTokenRequest(tokenExchangeRequest) { tokenResponse, exception ->
            if (exception != null) {
                MBLoggerKit.e("AuthCode could not be exchanged for AccessToken! ${exception.error}, ${exception.errorDescription}")
                // Disposes only a service created for this call; the stored one stays in the
                // field.
                if (service !== authorizationService) service.dispose()
                it.resume(false)
                return@performTokenRequest
            }

            // Both tokens are required; a response with an access token but no refresh token takes
            // the branch below and returns false.
            ifNotNull(tokenResponse?.accessToken, tokenResponse?.refreshToken) { accessToken, refreshToken ->
                MBLoggerKit.d("Saving token.")
                loginRepository.saveToken(
                    Token(accessToken = accessToken, refreshToken = refreshToken)
                )
                // On success the service is disposed and the field cleared, so the next login
                // starts with a new service.
                service.dispose()
                this.authorizationService = null
                it.resume(true)
            } ?: run {
                MBLoggerKit.d("Tokens were null: accessToken null=${tokenResponse?.accessToken == null}, refreshToken null=${tokenResponse?.refreshToken == null}")
                if (service !== authorizationService) service.dispose()
                it.resume(false)
            }
        }
    }

    /**
     * Shows the page title, hides the URL bar on scroll, turns sharing off and tints the toolbar
     * from a color resource.
     */
    private fun getRisStyledCustomTabsIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder()
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(colorProvider.getColor(R.color.design_default_color_on_surface))
                    .build()
            )
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

    }

    /**
     * Custom scopes come first; trim drops the leading space when customScopes is empty, e.g.
     * ["vehicle"] gives "vehicle openid email phone profile offline_access ciam-uid".
     */
    private fun createScopesString(): String = "${customScopes.joinToString(" ")} $CIAM_AUTH_REQUEST_SCOPE".trim()

    companion object {
        private const val CIAM_ENDPOINT_OAUTH2 = "https://login.example/as/authorization.oauth2"
        private const val AUTHORIZATION_ENDPOINT = CIAM_ENDPOINT_OAUTH2
        private const val TOKEN_ENDPOINT = "https://login.example/as/token.oauth2"
        private const val REGISTRATION_ENDPOINT = CIAM_ENDPOINT_OAUTH2
        private const val END_SESSION_ENDPOINT = CIAM_ENDPOINT_OAUTH2
        private const val REGISTRATION_PARAM = "registration"
        private const val REGISTRATION_ACR_VALUES = "acr_values"

        private const val SCOPE_PROFILE = "profile"
        private const val SCOPE_EMAIL = "email"
        private const val SCOPE_PHONE = "phone"
        private const val SCOPE_OPENID = "openid"
        private const val SCOPE_OFFLINE_ACCESS = "offline_access"
        private const val SCOPE_CIAM_UID = "ciam-uid"
        // Sent with every request; offline_access asks for the refresh token the exchange
        // requires.
        private val CIAM_AUTH_REQUEST_SCOPE =
            listOf(SCOPE_OPENID, SCOPE_EMAIL, SCOPE_PHONE, SCOPE_PROFILE, SCOPE_OFFLINE_ACCESS, SCOPE_CIAM_UID).joinToString(" ")
    }
}
