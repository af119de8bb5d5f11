/*
 * Wraps the receiver's on-street parking flag as a no-argument Boolean function, which reads the
 * flag on every call.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction

internal class OnStreetParkingAvailableCheck(
    private val receiver: FeatureVisibilityCheckerAbstraction
) : () -> Boolean by {
    receiver.isOnStreetParkingAvailable
}
