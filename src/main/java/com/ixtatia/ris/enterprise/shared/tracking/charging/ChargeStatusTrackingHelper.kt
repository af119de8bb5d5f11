/*
 * Sends ChargeStatusEvent instances through the injected TrackingProvider. Each public method
 * reduces the optional Zev to a charging program string, builds one event and tracks it
 * immediately. The public socPickerOpenByHelper field is state shared across calls: a caller sets
 * it, trackChargeStatusAdjustSocClicked reads it as the link name and then clears it. The field
 * must therefore be set before each adjust call.
 */
package com.ixtatia.ris.enterprise.shared.tracking.charging

import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingProgram
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Zev
import com.ixtatia.ris.enterprise.shared.extension.mapToSelectedChargingProgram

class ChargeStatusTrackingHelper(private val trackingProvider: TrackingProvider) {
    /**
     * Stays "" until a caller assigns it, and is reset to "" after every adjust-SOC event. An
     * unset value reaches the event as link_name.
     */
    var socPickerOpenByHelper = ""

    /**
     * A null zev skips the extension call, so the program string falls back to not_available.
     */
    fun trackChargeStatusNavigationEvent(zev: Zev?, destination: String) {
        val chargingProgram = mapToChargingProgramTrackingString(zev?.let {
            it.mapToSelectedChargingProgram()
        })
        trackingProvider.trackEvent(ChargeStatusEvent.ChargeStatusNavigation(chargingProgram, destination))
    }

    /**
     * Same as trackChargeStatusNavigationEvent, with the destination fixed.
     */
    fun trackChargeStatusDepartureTimeNavigationEvent(zev: Zev?) {
        val destination = "preconditioningDepartureTime"
        val chargingProgram = mapToChargingProgramTrackingString(zev?.let {
            it.mapToSelectedChargingProgram()
        })
        trackingProvider.trackEvent(ChargeStatusEvent.ChargeStatusNavigation(chargingProgram, destination))
    }

    fun trackChargeStatusInfoButtonClicked(zev: Zev?) {
        trackingProvider.trackEvent(
            ChargeStatusEvent.ChargeStatusInfoButton(
                mapToChargingProgramTrackingString(
                    zev?.let { it.mapToSelectedChargingProgram() }
                )
            )
        )
    }

    fun trackChargeStatusStartAndStopClicked(zev: Zev?, linkName: String) {
        trackingProvider.trackEvent(
            ChargeStatusEvent.ChargeStatusStartAndStop(
                linkName,
                mapToChargingProgramTrackingString(
                    zev?.let { it.mapToSelectedChargingProgram() }
                )
            )
        )
    }

    /**
     * The event is built from the current socPickerOpenByHelper before the reset, so the reset
     * only affects later calls.
     */
    fun trackChargeStatusAdjustSocClicked(zev: Zev?, status: String, hasTwoEntryPoints: Boolean, leafName: String) {
        trackingProvider.trackEvent(
            ChargeStatusEvent.ChargeStatusAdjustSoc(
                socPickerOpenByHelper,
                mapToChargingProgramTrackingString(
                    zev?.let { it.mapToSelectedChargingProgram() }
                ),
                status, leafName,
                hasTwoEntryPoints
            )
        )
        // Clearing the field here stops one link name from carrying over into the next adjust
        // event.
        socPickerOpenByHelper = ""
    }

    /**
     * null, or any program not listed, gives not_available. For example, DEFAULT gives "standard"
     * and WORK gives "work".
     */
    private fun mapToChargingProgramTrackingString(chargingProgram: ChargingProgram?): String {
        return when (chargingProgram) {
            ChargingProgram.INSTANT -> ChargeStatusEvent.INSTANT
            ChargingProgram.DEFAULT -> ChargeStatusEvent.STANDARD
            ChargingProgram.HOME -> ChargeStatusEvent.HOME
            ChargingProgram.WORK -> ChargeStatusEvent.WORK
            else -> ChargeStatusEvent.NOT_AVAILABLE
        }
    }
}
