package com.ixtatia.sdk.ecommerce.ui.animation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

/** The easing of the shop's content animations (expanding content, variant boxes, tab switches). */
internal val ANIMATION_EASING: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

private const val CONTENT_ANIMATION_MILLIS = 300

/** No animation: the content is swapped at once. */
internal val invisibleAnimation: ContentTransform = EnterTransition.None togetherWith ExitTransition.None

/** The new content comes in from [delta] px to the right while the old one leaves to the left, fading. */
internal fun getContentLeftToRightAnimation(delta: Int): ContentTransform =
    (slideInHorizontally(tween(CONTENT_ANIMATION_MILLIS, easing = ANIMATION_EASING)) { delta } +
        fadeIn(tween(CONTENT_ANIMATION_MILLIS))) togetherWith
        (slideOutHorizontally(tween(CONTENT_ANIMATION_MILLIS, easing = ANIMATION_EASING)) { -delta } +
            fadeOut(tween(CONTENT_ANIMATION_MILLIS)))

/** The new content comes in from [delta] px to the left while the old one leaves to the right, fading. */
internal fun getContentRightToLeftAnimation(delta: Int): ContentTransform =
    (slideInHorizontally(tween(CONTENT_ANIMATION_MILLIS, easing = ANIMATION_EASING)) { -delta } +
        fadeIn(tween(CONTENT_ANIMATION_MILLIS))) togetherWith
        (slideOutHorizontally(tween(CONTENT_ANIMATION_MILLIS, easing = ANIMATION_EASING)) { delta } +
            fadeOut(tween(CONTENT_ANIMATION_MILLIS)))
