package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Duration in milliseconds of the background color tween, used both when pressing and when
 * releasing.
 */
internal const val ShortAnimDuration = 120

/**
 * Every ripple alpha is zero, so a ripple drawn with this configuration is never visible.
 */
@ExperimentalMaterial3Api
val NoRippleConfiguration = RippleConfiguration(
    color = Color.Unspecified,
    rippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
)

/**
 * @param backgroundColor An [Animatable] used to animate the background color of the button.
 * @param contentColor An [Animatable] used to animate the content color of the button.
 * @param borderColor An [Animatable] used to animate the border color of the button.
 * @param defaultBackgroundColor The default background color of the button.
 * @param pressedBackgroundColor The background color of the button when pressed.
 * @param defaultContentColor The default content color of the button.
 * @param pressedContentColor The content color of the button when pressed.
 * @param defaultBorderColor The default border color of the button.
 * @param pressedBorderColor The border color of the button when pressed.
 */
@Composable
fun ApplyButtonPressEffect(
    interactionSource: MutableInteractionSource,
    backgroundColor: Animatable<Color, AnimationVector4D>? = null,
    contentColor: Animatable<Color, AnimationVector4D>? = null,
    borderColor: Animatable<Color, AnimationVector4D>? = null,
    defaultBackgroundColor: Color? = null,
    pressedBackgroundColor: Color? = null,
    defaultContentColor: Color? = null,
    pressedContentColor: Color? = null,
    defaultBorderColor: Color? = null,
    pressedBorderColor: Color? = null
) {
    // Keyed only on interactionSource, so later changes to the color arguments do not restart the
    // effect, which keeps the values it started with.
    LaunchedEffect(interactionSource) {
        var showAnimationJob: Job? = Job()
        var stopAnimationJob: Job? = Job()

        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> {
                    // A new press drops any pressed animation still running and starts again from
                    // the current colors.
                    showAnimationJob?.cancel()
                    showAnimationJob = null
                    // Animate to pressed colors
                    showAnimationJob = launch {
                        try {
                            // Each animateTo suspends until it finishes, so content, then border,
                            // then background change one after another rather than together.
                            pressedContentColor?.let { contentColor?.animateTo(it) }
                            pressedBorderColor?.let { borderColor?.animateTo(it) }
                            // The background animates only when both its default and pressed
                            // colors are given.
                            if (pressedBackgroundColor != null && defaultBackgroundColor != null) {
                                backgroundColor?.animateTo(pressedBackgroundColor,
                                    tween(durationMillis = ShortAnimDuration),
                                    initialVelocity = defaultBackgroundColor
                                )
                            }
                        } finally {
                            showAnimationJob = null
                        }
                    }
                }

                is PressInteraction.Release, is PressInteraction.Cancel -> {
                    stopAnimationJob?.cancel()
                    stopAnimationJob = null
                    // Collection pauses until the press animation finishes, so even a quick tap
                    // reaches the pressed colors before they animate back.
                    showAnimationJob?.join()
                    stopAnimationJob = launch {
                        try {
                            // Animate back to default colors
                            defaultContentColor?.let { contentColor?.animateTo(it) }
                            defaultBorderColor?.let { borderColor?.animateTo(it) }
                            if (defaultBackgroundColor != null && pressedBackgroundColor != null) {
                                backgroundColor?.animateTo(defaultBackgroundColor,
                                    tween(durationMillis = ShortAnimDuration),
                                    initialVelocity = pressedBackgroundColor
                                )
                            }
                        } finally {
                            stopAnimationJob = null
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

@Composable
fun ApplyCompoundButtonPressEffect(
    interactionSource: MutableInteractionSource,
    isPressed: (Boolean) -> Unit,
) {
    // Any interaction other than Press, including hover or focus, reports not pressed.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                isPressed(true) // Button is pressed
            } else {
                isPressed(false) // Any other interaction
            }
        }
    }
}
