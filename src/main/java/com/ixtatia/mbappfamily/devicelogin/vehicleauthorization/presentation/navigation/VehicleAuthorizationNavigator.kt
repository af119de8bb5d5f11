package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.navigation

/**
 * Where the vehicle authorization screen leads: back, the legal screen, the terms of use, or out
 * of the device login.
 */
interface VehicleAuthorizationNavigator {
    fun navigateBack()

    fun openLegal()

    fun openToU()

    fun close()
}
