package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.toPx
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Background fadeIn flow after a predefined time if still visible
 * @param delay time in milliseconds before the state switches to visible
 * @return a state that is false at first and true once the delay has passed
 */
@Composable
fun delayedVisibilityFlow(delay: Long): State<Boolean> = remember {
    // remember without a key keeps one flow across recompositions, so the delay runs once; a later
    // change of `delay` does not restart it.
    flow {
        // Matches the collectAsState initial value, so nothing shows as visible before the delay
        // ends.
        emit(false)
        delay(delay)
        emit(true)
    }
}.collectAsState(false)

@Composable
fun processingEnterAnimation(delay: Int): EnterTransition {
    // slideInVertically takes its offset in pixels. A positive value starts the content 24 dp
    // below its final place, so it slides upward.
    val offset = 24.dp.toPx
    // Both parts use the same tween, so they start after `delay` ms and end together at delay +
    // 500 ms.
    return fadeIn(
        animationSpec = processingTween(delay)
    ) + slideInVertically(
        animationSpec = processingTween(delay)
    ) { offset }
}

/**
 * Shared tween of the processing animations: 500 ms with the theme's ease-out easing.
 */
@Composable
private inline fun <T> processingTween(delay: Int): TweenSpec<T> = tween(
    durationMillis = 500,
    delayMillis = delay,
    easing = EcomThemeProvider.easings.easeOut
)
