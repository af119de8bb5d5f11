/*
 * Wraps the registration form state together with screen-level flags for enabling the add action
 * and for whether a location is known. Both flags start as false.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.state

data class WallboxNonConnectedState(
    val registrationState: WallboxNonConnectedRegistrationState = WallboxNonConnectedRegistrationState(),
    val isAddEnabled: Boolean = false,
    val hasLocation: Boolean = false,
)
