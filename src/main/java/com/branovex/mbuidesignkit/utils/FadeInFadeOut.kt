package com.branovex.mbuidesignkit.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/**
 * Items of a host that fades its current item in and the previous ones out: the current key,
 * the items on screen and the scope to invalidate when an item has left.
 */
class FadeInFadeOutState<T> {
    var current: Any? = Any()
    var items = mutableListOf<FadeInFadeOutAnimationItem<T>>()
    var scope: RecomposeScope? = null
}

/**
 * One item of [FadeInFadeOutState]: its key and the transition that wraps its content.
 */
data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit,
)

/**
 * Opacity that animates to 1 while [visible] and to 0 otherwise; [onAnimationFinish] runs when an
 * animation ends.
 */
@Composable
fun animatedOpacity(
    animation: AnimationSpec<Float>,
    visible: Boolean,
    onAnimationFinish: () -> Unit = {},
): State<Float> {
    val alpha = remember { Animatable(if (!visible) 1f else 0f) }
    LaunchedEffect(visible) {
        alpha.animateTo(if (visible) 1f else 0f, animationSpec = animation)
        onAnimationFinish()
    }
    return alpha.asState()
}

/**
 * Scale that animates from 0.8 to 1 while [visible] and back otherwise.
 */
@Composable
fun animatedScale(animation: AnimationSpec<Float>, visible: Boolean): State<Float> {
    val scale = remember { Animatable(if (!visible) 1f else 0.8f) }
    LaunchedEffect(visible) {
        scale.animateTo(if (visible) 1f else 0.8f, animationSpec = animation)
    }
    return scale.asState()
}
