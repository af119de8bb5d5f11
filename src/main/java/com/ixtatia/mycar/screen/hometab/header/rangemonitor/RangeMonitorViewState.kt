package com.ixtatia.mycar.screen.hometab.header.rangemonitor

/**
 * A view model that wraps models needed to display the UI.
 */
sealed class RangeMonitorViewState {

    /**
     * View model for the combustion section of the UI.
     *
     * @property fuelRange Range left in text form.
     * @property fuelLevel Fuel level.
     * @property onItemClicked Action for clicking the item.
     * @property unit Unit in text form.
     */
    data class Combustion(
        val fuelRange: String,
        val fuelLevel: Int,
        val unit: String,
        val onItemClicked: () -> Unit = {}
    ) : RangeMonitorViewState()

    /**
     * View model for the electric section of the UI.
     *
     * @property icon Drawable icon to display on the UI.
     * @property electricRange Range left in text form.
     * @property electricLevel Charge level.
     * @property isCharging Indicator for the charging/nonCharging state.
     * @property isChargeError Flag indicating if a charge error occurred.
     * @property maxSoc Maximum charge level setting of the current car.
     * @property chargingErrorText Charge error in text form.
     * @property endOfChargeTime End of charge time in text form.
     * @property chargingPower Charging power in text form.
     * @property onItemClicked Action for clicking the item.
     * @property unit Unit in text form.
     */
    data class Electric(
        val icon: Int,
        val electricRange: String,
        val electricLevel: Int,
        val isCharging: Boolean,
        val maxSoc: Int?,
        val chargingErrorText: String?,
        val endOfChargeTime: String?,
        val chargingPower: String?,
        val unit: String,
        val isChargeError: Boolean = false,
        val onItemClicked: () -> Unit = {}
    ) : RangeMonitorViewState()

    /**
     * View model for the range monitor when the car is a hybrid and supports both charge levels.
     *
     * @property electric Electric charge level state.
     * @property combustion Fuel level state.
     */
    data class Hybrid(
        val electric: Electric,
        val combustion: Combustion
    ) : RangeMonitorViewState()
}
