/*
 * Maps a drag anchor to a selected option index and supplies the toggle track's top shadow
 * styling. getSlidingToggleSelectedIndex covers two- or three-option toggles using the private
 * index constants. The shadow modifier picks its gradient and alpha by theme. It clips the shadow
 * to a shape whose top corners follow the theme's button corners, while the bottom corners are
 * square.
 */
package com.branovex.mbuidesignkit.widgets.slidingToggles

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha200
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha300
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0

// With only two toggles the MID anchor maps to the first option and END to the second.
fun getSlidingToggleSelectedIndex(
    currentAnchor: DragAnchors,
    toggleCount: Int
) = when (currentAnchor) {
    DragAnchors.START -> START_INDEX
    DragAnchors.MID -> if (toggleCount == MIN_SLIDING_TOGGLE_COUNT) START_INDEX else MID_INDEX
    // Any count other than MIN_SLIDING_TOGGLE_COUNT, such as 3, falls through to index 2 here.
    DragAnchors.END -> if (toggleCount == MIN_SLIDING_TOGGLE_COUNT) MID_INDEX else END_INDEX
}


@Composable
fun Modifier.setSlidingToggleTrackShadow(): Modifier =
    if (MBUIDesignKit.isDefaultTheme()) {
        // The gradient reaches transparent at 7.6% of the height, so only a thin band along the
        // top is shaded.
        background(
            brush = Brush.verticalGradient(
                0f to BlackAlpha300,
                0.076f to Color.Transparent
            ),
            shape = getTopShadowShape(),
            alpha = 0.8f
        )
    } else {
        background(
            brush = Brush.verticalGradient(
                0.001f to BlackAlpha200,
                0.076f to Color.Transparent
            ),
            shape = getTopShadowShape(),
            alpha = 0.5f
        )
    }

@Composable
private fun getTopShadowShape() = RoundedCornerShape(
    topStart = MBThemeProvider.shape.buttonCornerShape.topStart,
    topEnd = MBThemeProvider.shape.buttonCornerShape.topEnd,
    bottomStart = CornerSize(MBUnit_x0),
    bottomEnd = CornerSize(MBUnit_x0)
)

/**
 * These are the indices returned by getSlidingToggleSelectedIndex, one per anchor in a
 * three-option toggle.
 */
private const val START_INDEX = 0
private const val MID_INDEX = 1
private const val END_INDEX = 2

const val MIN_SLIDING_TOGGLE_COUNT = 2

const val MAX_SLIDING_TOGGLE_COUNT = 3
