/*
 * Helpers that work out a segment's layout and look from its place in the group. getButtonPosition
 * sorts a button into START, END or CENTER. The other helpers map that position to an x offset, a
 * corner shape and a top gradient radius. getSegmentButtonColor picks container colors from the
 * shared style or from the theme. None of them hold state, so each result depends only on its
 * arguments.
 */
package com.branovex.mbuidesignkit.widgets.segmentedToggles

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

fun Modifier.setOffset(buttonIndex: Int, position: SegmentButtonPosition): Modifier =
    when (position) {
        SegmentButtonPosition.START -> offset(
            x = MBUnit_x0,
            y = MBUnit_x0
        )

        // Shifts are cumulative, so index 1 moves left by one CommonDp_1 and index 3 by three,
        // which makes each segment overlap its left neighbour by one unit.
        SegmentButtonPosition.CENTER -> offset(
            x = -(buttonIndex * CommonDp_1),
            y = MBUnit_x0
        )

        SegmentButtonPosition.END -> offset(
            x = -(buttonIndex * CommonDp_1),
            y = MBUnit_x0
        )
    }

@Composable
fun getButtonPosition(
    button: SegmentButton,
    segmentButtons: List<SegmentButton>
) = when (button) {
    // Buttons are compared by equality, and the first element is checked before the last, so the
    // first matching branch decides.
    segmentButtons[0] -> SegmentButtonPosition.START
    segmentButtons[segmentButtons.size - 1] -> SegmentButtonPosition.END
    else -> SegmentButtonPosition.CENTER
}

@Composable
fun getTopGradientRadius(
    position: SegmentButtonPosition
) = when (position) {
    // Only START gets a rounded top gradient radius; END gets zero, the same as CENTER.
    SegmentButtonPosition.START -> MBUnit_x2_5
    SegmentButtonPosition.CENTER -> MBUnit_x0
    SegmentButtonPosition.END -> MBUnit_x0
}

@Composable
fun getButtonShape(
    position: SegmentButtonPosition
) = when (position) {
    // Only the outer corners of the row are rounded, so the joined segments form one rounded
    // outline.
    SegmentButtonPosition.START -> RoundedCornerShape(
        topStart = MBUnit_x2_5,
        topEnd = MBUnit_x0,
        bottomEnd = MBUnit_x0,
        bottomStart = MBUnit_x2_5
    )

    SegmentButtonPosition.CENTER -> RoundedCornerShape(MBUnit_x0)
    SegmentButtonPosition.END -> RoundedCornerShape(
        topStart = MBUnit_x0,
        topEnd = MBUnit_x2_5,
        bottomEnd = MBUnit_x2_5,
        bottomStart = MBUnit_x0
    )
}

/**
 * When disabled, both container color slots use the theme's secondary button fill instead of the
 * style's colors.
 */
@Composable
fun getSegmentButtonColor(isEnabled: Boolean, buttonStyle: MBCommonButtonStyleSDK): ButtonColors =
    ButtonDefaults.buttonColors(
        containerColor = if (isEnabled) {
            buttonStyle.containerColor.default
        } else {
            MBThemeProvider.colorScheme.secondaryButtonFill
        },
        disabledContainerColor = if (isEnabled) {
            buttonStyle.containerColor.disabled
        } else {
            MBThemeProvider.colorScheme.secondaryButtonFill
        },
    )
