/*
 * Reacts to a text field's focus changes by recomputing its TextInputState and animating its
 * floating label. The label's offset and scale are held in two Animatables that the caller owns
 * and reads when drawing. When the field loses focus while empty, the label slides down and grows.
 * When the field gains focus, the label returns to offset 0 and scale 1.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Label Animation
const val LABEL_ANIMATION_DURATION = 200
/**
 * A and B are shared by both curves. Only the third control value differs, so the slide and the
 * scale follow different curves over the same 200 ms.
 */
const val EASING_VALUE_A = 0.3f
const val EASING_VALUE_B = 0.1f
const val EASING_VALUE_C_SLIDE = 0.7f
const val EASING_VALUE_C_SCALE = 0.1f
const val EASING_VALUE_D = 0.9f
const val LABEL_OFFSET_Y_MIN = 0f
const val LABEL_OFFSET_Y_MAX = 19f
const val LABEL_SCALE_MIN = 1f
/**
 * Equals LABEL_FONT_SIZE_MAX / LABEL_FONT_SIZE_DEFAULT, 16 / 12 ≈ 1.3333, so a label drawn at size
 * 12 and scaled by this looks like size 16.
 */
const val LABEL_SCALE_MAX = 1.3333334f
const val LABEL_FONT_SIZE_DEFAULT = 12f
const val LABEL_FONT_SIZE_MAX = 16f

/**
 * coroutineScope must outlive the animations. A new animateTo on an Animatable cancels the one
 * already running on it, so quick focus toggles end at the latest target.
 */
internal fun onFocusChanged(
    textInputState: MutableState<TextInputState>,
    input: String,
    errorText: String,
    focusState: FocusState,
    isEnabled: Boolean,
    labelOffsetY: Animatable<Float, AnimationVector1D>,
    labelScale: Animatable<Float, AnimationVector1D>,
    coroutineScope: CoroutineScope
){
    // Update state.
    textInputState.value = TextInputState.invoke(
        isEnabled,
        errorText,
        focusState.isFocused,
    )

    // Handle label animation.
    if (!focusState.isFocused && input.isEmpty()) {
        // Offset and scale each get their own coroutine because animateTo suspends until it
        // finishes. One coroutine would run them one after the other, not together.
        coroutineScope.launch {
            labelOffsetY.animateTo(
                targetValue = LABEL_OFFSET_Y_MAX.dp.value,
                animationSpec = tween(
                    durationMillis = LABEL_ANIMATION_DURATION,
                    easing = CubicBezierEasing(
                        a = EASING_VALUE_A,
                        b = EASING_VALUE_B,
                        c = EASING_VALUE_C_SLIDE,
                        d = EASING_VALUE_D
                    )
                )
            )
        }
        coroutineScope.launch {
            labelScale.animateTo(
                targetValue = LABEL_SCALE_MAX,
                animationSpec = tween(
                    durationMillis = LABEL_ANIMATION_DURATION,
                    easing = CubicBezierEasing(
                        a = EASING_VALUE_A,
                        b = EASING_VALUE_B,
                        c = EASING_VALUE_C_SCALE,
                        d = EASING_VALUE_D
                    )
                )
            )
        }
    }
    // Skips launching when the label is already at rest. If the field loses focus with text in it,
    // neither branch runs, so the label stays small and raised.
    if (focusState.isFocused && ((labelScale.value != LABEL_SCALE_MIN) || (labelOffsetY.value != LABEL_OFFSET_Y_MIN)  )) {
        coroutineScope.launch {
            labelOffsetY.animateTo(
                targetValue = LABEL_OFFSET_Y_MIN.dp.value,
                animationSpec = tween(
                    durationMillis = LABEL_ANIMATION_DURATION,
                    easing = CubicBezierEasing(
                        a = EASING_VALUE_A,
                        b = EASING_VALUE_B,
                        c = EASING_VALUE_C_SLIDE,
                        d = EASING_VALUE_D
                    )
                )
            )
        }
        coroutineScope.launch {
            labelScale.animateTo(
                targetValue = LABEL_SCALE_MIN,
                animationSpec = tween(
                    durationMillis = LABEL_ANIMATION_DURATION,
                    easing = CubicBezierEasing(
                        a = EASING_VALUE_A,
                        b = EASING_VALUE_B,
                        c = EASING_VALUE_C_SCALE,
                        d = EASING_VALUE_D
                    )
                )
            )
        }
    }
}
