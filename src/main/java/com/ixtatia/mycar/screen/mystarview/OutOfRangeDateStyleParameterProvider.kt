/*
 * Supplies Strikethrough and a Dim built with default arguments as preview parameters, so a
 * preview using this provider renders once per out-of-range date style.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class OutOfRangeDateStyleParameterProvider :
    PreviewParameterProvider<MyStarCalendarOutOfRangeDateStyle> {
    override val values: Sequence<MyStarCalendarOutOfRangeDateStyle> = sequenceOf(
        MyStarCalendarOutOfRangeDateStyle.Strikethrough,
        MyStarCalendarOutOfRangeDateStyle.Dim(),
    )
}
