/*
 * Wraps a call to onFocusChanged as a function object of type (FocusState) -> Unit, so it can be
 * passed wherever such a callback is taken; the constructor fixes every argument except the focus
 * state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope

internal class TextFieldFocusHandler(
    private val textInputState: MutableState<TextInputState>,
    private val input: String,
    private val errorText: String,
    private val isEnabled: Boolean,
    private val labelOffsetY: Animatable<Float, AnimationVector1D>,
    private val labelScale: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope
) : (FocusState) -> Unit {

    override operator fun invoke(state: FocusState) {
        // Argument order must match onFocusChanged's parameter list, with the incoming focus state
        // passed fourth.
        onFocusChanged(textInputState, input, errorText, state, isEnabled, labelOffsetY, labelScale, coroutineScope)
    }
}
