package com.ixtatia.mycar.leafpage.vehiclealarm.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewState
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Supplies sample states to Compose previews, one preview per entry in values.
 */
class IncidenceDetectionScreenProvider : PreviewParameterProvider<IncidenceDetectionViewState> {
    /**
     * Holds a single state, with parkEventType UNKNOWN and level LOW, so only that combination
     * gets a preview.
     */
    override val values: Sequence<IncidenceDetectionViewState> =
        sequenceOf(
            IncidenceDetectionViewState(
                carName = "TestVin",
                mainCta = "Test",
                description = "Hallo",
                showTimeText = true,
                theftWarning =
                    IncidenceDetectionViewState.TheftWarningViewState(
                        parkEventType = ParkEventType.UNKNOWN,
                        parkEventLevel = ParkEventLevel.LOW,
                        timeText = "17 Jan 2025, 15:48",
                        addressText = "Location unknown",
                        interiorMonitoringSwitchChecked = false,
                        onInteriorMonitoringSwitchChange = {},
                    ),
            ),
        )
}
