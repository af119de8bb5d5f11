/*
 * Carries what a wall box charging view shows: energy, power, start time and duration strings,
 * status flags, a bundle status, a message and wall box data.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

data class WallBoxChargingViewState(
    var isGeTuiRegistered: Boolean = false,
    var clientId: String = "",
    val energyValue: String? = null,
    val powerValue: String? = null,
    val startTimeValue: String? = null,
    val durationValue: String? = null,
    var bundleStatus: Int? = DEFAULT_BUNDLE_STATUS,
    var message: String? = null,
    val wallBoxData: WallBoxData? = null,
    var isWallBoxCharging: Boolean = false,
    var startAnimate: Boolean = false
    ) {
    companion object {
        private const val DEFAULT_BUNDLE_STATUS = 0
    }
}
