/*
 * Tells whether an SSO refresh token is stored, for choosing strategy.
 */
package com.ixtatia.mbmobilesdk.configuration.interactor

interface SsoTokenAvailabilityInteractor {
    fun ssoTokenAvailable(): Boolean
}
