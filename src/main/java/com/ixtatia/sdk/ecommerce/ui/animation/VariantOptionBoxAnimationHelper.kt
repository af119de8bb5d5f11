package com.ixtatia.sdk.ecommerce.ui.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.EaseInCubic
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions.uistates.VariantBoxState

@Composable
internal fun ContentChangeStateHandler(
    variantBoxState: VariantBoxState.VariantOption,
    content: @Composable (VariantBoxAnimationState) -> Unit,
) {
    // Handle the status animation.
    // The animation waits until the current State is finished.
    // If a new State is emitted in the meantime, the animation skips from the current state to the latest.
    // The following variables control this behavior.
    val currentAnimationState = remember { mutableStateOf<VariantBoxState.VariantOption?>(null) }
    val skippedAnimationState = remember { mutableStateOf<VariantBoxState.VariantOption?>(null) }

    val currentAnimationContentVersion =
        currentAnimationState.value?.textState?.variantStatusTextState
    val newAnimationContentVersion = variantBoxState.textState.variantStatusTextState

    if (skippedAnimationState.value == null) {
        // Currently not skipping to another state

        // Check if the new State is for the current Variant Option and can skip the animation to the latest State
        if (currentAnimationState.value != null && variantBoxState.index == currentAnimationState.value?.index &&
            (currentAnimationContentVersion == null || newAnimationContentVersion.showState != currentAnimationContentVersion.showState)
        ) {
            skippedAnimationState.value = variantBoxState
            currentAnimationContentVersion?.showState = newAnimationContentVersion.showState
        } else {
            // Can't skip, do the normal update of the state
            currentAnimationState.value = variantBoxState
            skippedAnimationState.value = null
        }
    } else {
        // Currently Skipping or States update to different Variant Option

        // Check if a newer State is for the current Variant Option and can skip the animation to the latest State
        if (skippedAnimationState.value != null && variantBoxState.index == skippedAnimationState.value?.index) {
            skippedAnimationState.value = variantBoxState
            currentAnimationContentVersion?.showState = newAnimationContentVersion.showState
        } else {
            // The latest State is for a different variant option. Can't skip and do the normal update of the state.
            currentAnimationState.value = variantBoxState
            skippedAnimationState.value = null
        }
    }

    content.invoke(
        VariantBoxAnimationState(
            currentAnimationState.value,
            skippedAnimationState.value,
        ),
    )
}

internal val animatedContentSizeEnterSpec: FiniteAnimationSpec<IntSize>
    get() = tween(
        durationMillis = 200,
        easing = ANIMATION_EASING,
    )

internal val animatedContentSizeExitSpec: AnimationSpec<Dp>
    get() = tween(
        durationMillis = 200,
        easing = EaseInCubic,
    )

internal fun getStatusEnterTransition(delta: Int): EnterTransition {
    return slideInVertically(
        animationSpec = tween(
            durationMillis = 200,
            easing = ANIMATION_EASING,
        ),
        initialOffsetY = { -delta },
    ) + fadeIn(
        animationSpec = tween(
            durationMillis = 200,
            easing = ANIMATION_EASING,
        ),
    )
}

internal fun getStatusExitTransition(delta: Int): ExitTransition {
    return slideOutVertically(
        animationSpec = tween(
            durationMillis = 200,
            easing = ANIMATION_EASING,
        ),
        targetOffsetY = { -delta },
    ) + fadeOut(
        animationSpec = tween(
            durationMillis = 200,
            easing = ANIMATION_EASING,
        ),
    )
}

internal fun getVariantContentTransform(
    initialIndex: Int,
    targetIndex: Int,
    delta: Int,
    scope: AnimatedContentTransitionScope<VariantBoxState.VariantOption?>,
): ContentTransform {
    if (targetIndex == initialIndex) {
        return invisibleAnimation
    }
    val enter = when {
        targetIndex > initialIndex -> {
            getContentLeftToRightAnimation(delta)
        }

        else -> {
            getContentRightToLeftAnimation(delta)
        }
    }
    return with(scope) { enter using SizeTransform(clip = false) }
}
