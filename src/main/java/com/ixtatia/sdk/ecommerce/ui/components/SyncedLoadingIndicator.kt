/*
 * Draws a 32 dp spinner icon, tinted with the accent colour, that turns once per second. Its
 * starting angle is taken from the wall clock, so spinners composed at different moments stay in
 * phase. The clock offset becomes the start of an endlessly restarting linear rotation, which is
 * applied through graphicsLayer.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
internal fun SyncedLoadingSpinner(modifier: Modifier = Modifier) {
    // This is 1000 ms. It is both the divisor that turns elapsed time into a fraction of a turn
    // and the length of one full turn.
    val height = 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    // Milliseconds elapsed within the current second, so all spinners start at the same angle
    val cycles = Instant.now().toEpochMilli() - height * Instant.now().epochSecond
    // Maps the position within the second onto a full circle. For example, 250 ms gives 250 / 1000
    // * 360 = 90 degrees.
    val correctionDeg = (cycles / height.toFloat()) * 360f

    val infiniteTransition = rememberInfiniteTransition("")
    // Running from the offset to the offset plus 360 keeps each turn exactly 360 degrees. With
    // linear easing and Restart, the jump from 450 back to 90 lands on the same visual angle.
    val rotation by infiniteTransition.animateFloat(
        initialValue = correctionDeg,
        targetValue = 360f + correctionDeg,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = height.toInt(), easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )

    // Size is applied inside the rotated layer, so the icon spins about the centre of its 32 dp
    // box.
    Icon(
        painter = painterResource(R.drawable.mb_progress_bar_spinner),
        contentDescription = "",
        modifier = modifier
            .graphicsLayer(rotationZ = rotation)
            .size(32.dp),
        tint = EcomThemeProvider.colorScheme.accentPrimary,
    )
}
