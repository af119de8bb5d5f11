/*
 * A closed set of navigation requests. The battery-dialog and rating-dialog events carry
 * arguments, while the booking-dialog and map-tab events are singletons with no data.
 */
package com.ixtatia.ris.enterprise.shared.ui

sealed class NavigationEvent {
    /**
     * All arguments default to null, so this event can be sent without any identifier.
     */
    class VehicleBatteryDialogNavigationEvent(
        val poolId: String? = null,
        val stationId: String? = null,
        val cpoEvseId: String? = null,
        val doIfAlreadyOpen: (() -> Unit)? = null,
    ) : NavigationEvent()

    class RatingSpaDialogNavigationEvent(
        val webData: WebData
    ) : NavigationEvent()

    object AvpBookingDialogNavigationEvent : NavigationEvent()
    object MapTabNavigationEvent : NavigationEvent()
}
