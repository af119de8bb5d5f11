/*
 * Provides the default indicator bar for tab rows and a modifier that slides and resizes that bar
 * under the current tab. When tabIndicatorOffset is passed as the Indicator's modifier, the bar's
 * fillMaxWidth only fills the animated width that the modifier allows. Both animations restart
 * toward new targets whenever a different MBInlineTabPosition is supplied.
 */
package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Contains the default values used by tab rows. */
object MBTabRowDefaults {

    /** A default indicator for a tab row. */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp,
        color: Color
    ) {
        // Filling the maximum width makes the bar as wide as the incoming modifier allows, such as
        // the animated width from tabIndicatorOffset.
        Box(
            modifier
                .fillMaxWidth()
                .height(height)
                .background(color = color)
        )
    }

    /** A modifier that animates the indicator's offset and width to the current tab position. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: MBInlineTabPosition): Modifier = composed(
        inspectorInfo = debugInspectorInfo {
            // This is for inspector tooling only and has no effect on layout.
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and offset use the same 250 ms spec, so they move together. For example, going
        // from left 0 and width 80 to left 80 and width 120 slides and widens the bar along one
        // curve.
        val currentTabWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            ),
            label = ""
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(
                durationMillis = 250,
                easing = FastOutSlowInEasing
            ),
            label = ""
        )
        // Order matters here. fillMaxWidth takes the row's width, wrapContentSize pins the child
        // to the bottom-start corner, offset shifts it right by the animated left edge, and width
        // then sets its size.
        fillMaxWidth()
            .wrapContentSize(align = Alignment.BottomStart, unbounded = false)
            .offset(x = indicatorOffset, y = 0.dp)
            .width(currentTabWidth)
    }
}
