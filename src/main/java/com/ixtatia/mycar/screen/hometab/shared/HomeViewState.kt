package com.ixtatia.mycar.screen.hometab.shared

/**
 * States carry no data; each is a single shared instance, usable directly in when branches.
 */
sealed class HomeViewState {
    /**
     * No Vehicle Activated / Configured
     */
    data object NoVehicleState: HomeViewState()

    /**
     * Loading State
     */
    data object Loading: HomeViewState()

    /**
     * Vehicle loaded state
     */
    data object VehicleState: HomeViewState()

    /**
     * Add Wallbox With No configured Vehicle States
     */
    data object AddWallboxWithNoVehicleState: HomeViewState()
}
