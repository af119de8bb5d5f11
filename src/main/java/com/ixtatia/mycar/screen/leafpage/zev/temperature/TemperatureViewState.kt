package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TemperatureZone
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * What the temperature page shows: the zone tab (one circle per climate zone with its target
 * temperature) or the seat tab (which seats are preconditioned), and the rows and hint below.
 */
data class TemperatureViewState(
    val tab: Tab = Tab.ZONE,
    val zoneConfigs: Map<TemperatureZone, TemperatureZoneConfig> = emptyMap(),
    val temperatureValues: List<Double> = emptyList(),
    val seatConfigs: Map<Seat, TemperatureSeatConfig> = emptyMap(),
    val isSeatConfigEnabled: Boolean = false,
    val isIndividualSeatSelectionAvailable: Boolean = false,
    val areTemperatureZonesConfigureCapable: Boolean = false,
    val onlyOneZoneAvailable: Boolean = false,
    val zoneControlIsDisabled: Boolean = false,
    val shouldBlockUi: Boolean = false,
    val sendingUserProfileForMmaVehicle: Boolean = false,
    val entireVehicleControlConfig: AdditionalControlConfig? = null,
    val driverSeatControlConfig: AdditionalControlConfig? = null,
    val importantInfoText: String = ""
) {
    /** The tabs in the order of the page's tab layout. */
    enum class Tab { ZONE, SEAT }

    enum class Seat { FRONT_LEFT, FRONT_RIGHT, REAR_LEFT, REAR_RIGHT }
}
