/*
 * Tells whether web login stored a refresh token; then web stays private.
 */
package com.ixtatia.mbmobilesdk.configuration.interactor

interface WebTokenAvailabilityInteractor {
    fun webTokenAvailable(): Boolean
}
