/*
 * Wraps the shared edit text for entering a wallbox location and passes through the text, label,
 * icons, keyboard settings and error flag. A focus listener on the modifier calls onFocusChange
 * only when focus actually flips, using remembered local state to tell. An edit reaches
 * onValueChange only when it differs from the current text, through the callback given to the edit
 * text as isValid.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.ixtatia.mycar.screen.shared.components.MyStarEditText

@Composable
fun WallboxLocationInput(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    rightDrawableId: Int? = null,
    singleLine: Boolean = true,
    @DrawableRes leadingIcon: Int? = null,
    onLeadingIconClick: () -> Unit = {},
    trailingIcon: (@Composable () -> Unit)? = null,
    onDone: () -> Unit = {},
) {
    // Holds the last focus value seen and starts as false, so a first event that reports no focus
    // does not call onFocusChange.
    var isFocused by remember { mutableStateOf(false) }

    val controller = LocalSoftwareKeyboardController.current

    // Only report actual focus transitions
    val onFocusChangeUpdated = remember(onFocusChange) {
        { focusState: FocusState ->
            val focused = focusState.isFocused
            // Focus events can repeat the same value: false then false again calls onFocusChange
            // zero times, while false then true calls it once with true.
            if (isFocused != focused) {
                isFocused = focused
                onFocusChange.invoke(focused)
            }
            Unit
        }
    }
    val modifierWithFocus = modifier.onFocusChanged(onFocusChangeUpdated)
    val onValueChangedUpdated =
        remember(text, onValueChange) {
            {
                    // The lambda is rebuilt when text changes, so it always compares against the
                    // current value, and input equal to text is dropped.
                    v: String ->
                    if (v != text) {
                        onValueChange.invoke(v)
                    }
                    // Returns false to the caller of isValid for every input.
                    false
            }
        }
    val hideKeyboard =
        remember(controller, onDone) {
            {
                controller?.hide()
                onDone.invoke()
            }
        }
    MyStarEditText(
        modifier = modifierWithFocus,
        text = text,
        label = hint,
        keyboardOptions = keyboardOptions,
        leadingIcon = leadingIcon,
        onLeadingIconClick = onLeadingIconClick,
        singleLine = singleLine,
        isError = isError,
        isValid = onValueChangedUpdated,
        keyboardActions = keyboardActions,
        trailingIcon = trailingIcon,
    )
}
