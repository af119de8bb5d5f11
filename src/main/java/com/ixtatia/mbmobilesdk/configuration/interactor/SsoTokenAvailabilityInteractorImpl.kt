package com.ixtatia.mbmobilesdk.configuration.interactor

import android.content.Context
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSourceImplSso

/**
 * An SSO token is available when the shared login preferences hold a refresh token.
 */
class SsoTokenAvailabilityInteractorImpl(
    private val context: Context,
) : SsoTokenAvailabilityInteractor {
    override fun ssoTokenAvailable(): Boolean =
        LoginDataLocalDataSourceImplSso.hasStoredRefreshToken(context)
}
