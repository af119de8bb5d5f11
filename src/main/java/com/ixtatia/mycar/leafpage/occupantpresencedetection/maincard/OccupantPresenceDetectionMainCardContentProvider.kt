/*
 * Chooses the main card configuration for a detection state, attaching the remote start
 * temperature where that state shows one.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard

class OccupantPresenceDetectionMainCardContentProvider {
    fun getMainCardConfig(
        mainCardState: OPDMainCardState,
        remoteStartTemperature: Double?,
    ): MainCardConfig =
        when (mainCardState) {
            OPDMainCardState.Disabled -> MainCardConfig.Disabled
            // This state needs a temperature: 21.5 gives Active(21.5), while null falls back to
            // NotAvailable; ACOn below follows the same rule.
            OPDMainCardState.Active -> remoteStartTemperature?.let { MainCardConfig.Active(it) }
                ?: MainCardConfig.NotAvailable

            OPDMainCardState.NotAvailable -> MainCardConfig.NotAvailable
            OPDMainCardState.Off -> MainCardConfig.Off
            OPDMainCardState.DisabledOff -> MainCardConfig.DisabledOff
            OPDMainCardState.ACOn -> remoteStartTemperature?.let { MainCardConfig.ACOn(it) }
                ?: MainCardConfig.NotAvailable
        }
}
