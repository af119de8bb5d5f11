/*
 * Supplies reschedule states to Compose previews by exposing the shared preview sequence
 * unchanged.
 */
package com.ixtatia.mycar.aftersales.ui.screens.appointment.subpages.reschedule

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.ixtatia.mycar.aftersales.ui.screens.appointment.utils.preview.ReschedulePreviewUtils

import kotlin.sequences.Sequence

/**
 * Preview parameter provider for Compose screen preview functions.
 */
internal class RescheduleScreenParameterProvider : PreviewParameterProvider<RescheduleState> {
    /**
     * Each element of that sequence becomes a separate preview rendering.
     */
    override val values: Sequence<RescheduleState> = ReschedulePreviewUtils.rescheduleStatePreview
}
