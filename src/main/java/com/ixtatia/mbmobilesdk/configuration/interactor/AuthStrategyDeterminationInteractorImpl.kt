package com.ixtatia.mbmobilesdk.configuration.interactor

import com.ixtatia.mbmobilesdk.service.login.domain.login.AuthenticationType

/**
 * Picks the auth strategy for the configured login: web login keeps its own session, except that
 * an existing SSO session with stored user data is used on until the user logs in on the web;
 * native login shares the session with the other apps when SSO is enabled.
 */
class AuthStrategyDeterminationInteractorImpl(
    private val authenticationType: AuthenticationType,
    private val enableSso: Boolean,
    private val webTokenAvailabilityInteractor: WebTokenAvailabilityInteractor,
    private val ssoTokenAvailabilityInteractor: SsoTokenAvailabilityInteractor,
    private val userDataAvailabilityInteractor: UserDataAvailabilityInteractor,
) : AuthStrategyDeterminationInteractor {

    override fun determineAuthStrategy(): InternalAuthStrategy = when (authenticationType) {
        AuthenticationType.WEBLOGIN -> when {
            webTokenAvailabilityInteractor.webTokenAvailable() -> InternalAuthStrategy.PRIVATE_WEB
            enableSso && ssoTokenAvailabilityInteractor.ssoTokenAvailable() &&
                userDataAvailabilityInteractor.userDataAvailable() -> InternalAuthStrategy.TEMPORARY_SSO_NATIVE
            else -> InternalAuthStrategy.PRIVATE_WEB
        }
        AuthenticationType.CIAM ->
            if (enableSso) InternalAuthStrategy.SSO_NATIVE else InternalAuthStrategy.PRIVATE_NATIVE
    }
}
