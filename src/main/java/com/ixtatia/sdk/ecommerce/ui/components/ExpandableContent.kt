/*
 * Shows or hides composable content with a fade combined with a vertical expand or shrink, driven
 * by a boolean. Both transitions are built once at file level and handed to AnimatedVisibility,
 * which keeps the content on screen until the exit animation ends.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

import com.ixtatia.sdk.ecommerce.ui.animation.ANIMATION_EASING

/**
 * The + operator combines both enter effects so they run together: a 200 ms fade from fully
 * transparent and a vertical expansion, using the shared easing.
 */
private val enterAnimationSpec =
    fadeIn(
        animationSpec = tween(200, easing = ANIMATION_EASING),
        initialAlpha = 0f,
    ) +
        expandVertically(
            animationSpec = tween(200, easing = ANIMATION_EASING),
        )

/**
 * Mirrors the enter transition: a 200 ms fade to fully transparent runs alongside a vertical
 * shrink.
 */
private val exitAnimationSpec =
    fadeOut(
        animationSpec = tween(200, easing = ANIMATION_EASING),
        targetAlpha = 0f,
    ) +
        shrinkVertically(
            animationSpec = tween(200, easing = ANIMATION_EASING),
        )

/**
 * Renders the given [content] with content expand/dismiss animation based on [visible] state
 */
@Composable
internal fun ExpandableContent(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = enterAnimationSpec,
        exit = exitAnimationSpec,
    ) {
        content()
    }
}
