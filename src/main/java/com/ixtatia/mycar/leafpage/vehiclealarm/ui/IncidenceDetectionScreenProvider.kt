/*
 * Supplies one sample IncidenceDetectionViewState to Compose previews through the
 * PreviewParameterProvider values sequence, so a preview can be rendered without live vehicle
 * data.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class IncidenceDetectionScreenProvider : PreviewParameterProvider<IncidenceDetectionViewState> {
    /**
     * The single state pairs an active status with a theft warning of type UNKNOWN at LOW level,
     * not being deleted, whose deletingAction does nothing when invoked.
     */
    override val values: Sequence<IncidenceDetectionViewState> =
        sequenceOf(
            IncidenceDetectionViewState(
                vin = "TestVin",
                statusTitle = "Test",
                statusDescription = "Hallo",
                isActive = true,
                incidence =
                    IncidenceDetectionViewState.TheftWarningViewState(
                        parkEventType = ParkEventType.UNKNOWN,
                        parkLevel = ParkEventLevel.LOW,
                        description = "17 Jan 2025, 15:48",
                        title = "Location unknown",
                        deleting = false,
                        deletingAction = {},
                    ),
            ),
        )
}
