package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation

/**
 * The navigator that the vehicle authorization screen reaches through [LocalNavigation].
 */
class Navigation(val navigator: VehicleAuthorizationNavigator)
