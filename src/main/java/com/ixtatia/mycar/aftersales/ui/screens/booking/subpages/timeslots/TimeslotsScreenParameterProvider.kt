/*
 * Feeds Compose preview tooling sample TimeslotsState values, reusing the shared sequence from
 * TimeslotsPreviewUtils.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.timeslots

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.TimeslotsPreviewUtils

internal class TimeslotsScreenParameterProvider : PreviewParameterProvider<TimeslotsState> {
    /**
     * Preview tooling renders the annotated composable once for each element of this sequence.
     */
    override val values: Sequence<TimeslotsState> = TimeslotsPreviewUtils.timeslotsStatePreview
}
