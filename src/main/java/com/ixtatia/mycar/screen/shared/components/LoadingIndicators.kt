/*
 * Draws three small circular dots that bounce upward one after another in an endless loop, as a
 * loading indicator. One infinite transition drives three float animations, one per dot, with
 * start times staggered by one step each. Each float is a height in dp. Dot lifts its circle by
 * that amount, and the row's top padding keeps space for the highest point.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Peak lift of each dot in dp, also used as the row's top padding.
 */
private const val DEFAULT_MAX_OFFSET = 5f

@Composable
fun LoadingIndicatorDots(
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    maxOffset: Float = DEFAULT_MAX_OFFSET
) {
    val transition = rememberInfiniteTransition()
    // One step of the animation; every dot's cycle is four steps long.
    val duration = AppTheme.animationDurations.medium / 2

    // The delays stagger the peaks: with step d, the first dot peaks at d, the second at 2d and
    // the third at 3d. The third returns to 0 exactly at 4d, the cycle end, so all three are at 0
    // when the loop restarts.
    val value1 by transition.animateOffsetWithDelay(
        delayMillis = 0,
        durationMillis = duration,
        offset = maxOffset
    )
    val value2 by transition.animateOffsetWithDelay(
        delayMillis = duration,
        durationMillis = duration,
        offset = maxOffset
    )
    val value3 by transition.animateOffsetWithDelay(
        delayMillis = duration * 2,
        durationMillis = duration,
        offset = maxOffset
    )

    Row(
        modifier = Modifier.padding(top = maxOffset.dp).then(modifier),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
    ) {
        Dot(value1)
        Spacer(Modifier.width(2.dp))
        Dot(value2)
        Spacer(Modifier.width(2.dp))
        Dot(value3)
    }
}

@Composable
private fun InfiniteTransition.animateOffsetWithDelay(
    delayMillis: Int,
    durationMillis: Int,
    offset: Float
): State<Float> {
    // Rises to the offset and falls back within half of a four-step cycle, starting after the delay
    return animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            keyframes {
                this.durationMillis = durationMillis * 4
                // Before the delay the value stays 0, because the start value and this keyframe
                // are both 0. After the fall it holds 0 until the cycle ends.
                0f at delayMillis using LinearEasing
                offset at delayMillis + durationMillis using LinearEasing
                0f at delayMillis + durationMillis * 2
            }
        )
    )
}

@Composable
private fun Dot(offset: Float) {
    Spacer(
        modifier = Modifier
            .size(AppTheme.dimensions.paddingTiny)
            .offset(y = -offset.dp)
            .background(AppTheme.colors.textPrimary, CircleShape)
    )
}
