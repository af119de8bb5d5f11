/*
 * Holds the shapes, colors, elevation and title text settings for drawing a bottom sheet, as one
 * immutable value.
 */
package com.branovex.mbuidesignkit.components.bottomsheet.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Shapes and colors have no defaults and must always be given; elevation defaults to MBUnit_x3,
 * the title to TITLE2 and centered alignment.
 */
data class MBBottomSheetStyle(
    val sheetShape: RoundedCornerShape,
    val sheetColor: Color,
    val sheetElevation: Dp = MBUnit_x3,
    val dragHandleShape: RoundedCornerShape,
    val dragHandleColor: Color,
    val titleStyle: MBTextStyle = MBTextStyle.TITLE2,
    val titleColor: Color,
    val titleAlign: TextAlign = TextAlign.Center
)
