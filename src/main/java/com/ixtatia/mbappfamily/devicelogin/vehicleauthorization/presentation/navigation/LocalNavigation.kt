/*
 * Supplies a default Navigation built on a navigator that has no activity.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation

import androidx.compose.runtime.compositionLocalOf

internal val LocalNavigation = compositionLocalOf { Navigation(VehicleAuthorizationNavigatorImpl()) }
