/*
 * Runs and draws a circular ripple for a compound button. showRippleAnimation is a suspend
 * function, so it runs in a coroutine. It resets the progress value, animates it from 0 to 1 over
 * 300 ms, then snaps it back to 0. CustomRippleEffect reads that same progress inside its Canvas
 * draw block and draws a circle whose radius grows with it. Both must be given the same
 * Animatable.
 */
package com.branovex.mbuidesignkit.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixBlack
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5

private const val ANIMATION_DURATION = 300
private const val MIN_OFFSET = 0f
private const val MAX_OFFSET = 1f

suspend fun showRippleAnimation(
    effectProgress: Animatable<Float, AnimationVector1D>,
    effectAlpha: Animatable<Float, AnimationVector1D>
) {
    // Snapping first makes each run start from zero, even if an earlier run was cut off partway.
    effectProgress.snapTo(MIN_OFFSET)
    effectAlpha.snapTo(MAX_OFFSET)

    effectProgress.animateTo(
        targetValue = MAX_OFFSET,
        animationSpec = tween(
            durationMillis = ANIMATION_DURATION,
            easing = FastOutSlowInEasing
        )
    )

    // Returning to 0 hides the circle, because drawing only happens while progress is above 0.
    effectProgress.snapTo(MIN_OFFSET)
}

@Composable
fun CustomRippleEffect(
    effectProgress: Animatable<Float, AnimationVector1D>,
    isCheckedCompoundButton: Boolean
) {
    val rippleColor = MBThemeProvider.colorScheme.accentPrimary

    Canvas(
        modifier = Modifier
            .offset(
                x = MBUnit_x0,
                y = MBUnit_x0
            )
    ) {
        // Reading the value inside the draw block redraws the circle on each animation frame.
        val progress = effectProgress.value

        if (progress > MIN_OFFSET) {
            // The radius scales with MBUnit_x5 in pixels, so progress 0.5 gives half of it.
            // Checked buttons use FixBlack and others use the theme accent, both at a fixed 0.1
            // alpha.
            drawCircle(
                color = if (isCheckedCompoundButton) FixBlack else rippleColor,
                radius = progress * MBUnit_x5.toPx(),
                alpha = 0.1f
            )
        }
    }
}
