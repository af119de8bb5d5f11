/*
 * Tells whether user data is stored; web login needs it for SSO.
 */
package com.ixtatia.mbmobilesdk.configuration.interactor

interface UserDataAvailabilityInteractor {
    fun userDataAvailable(): Boolean
}
