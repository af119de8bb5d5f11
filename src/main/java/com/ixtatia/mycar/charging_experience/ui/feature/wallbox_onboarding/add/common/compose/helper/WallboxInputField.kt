package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.VisualTransformation

import com.ixtatia.mycar.charging_experience.ui.common.helpers.PriceVisualTransformation
import com.ixtatia.mycar.screen.shared.components.MyStarEditText

/**
 * composable that shows a wallbox input field
 *
 * @param text the current text of the field
 * @param hint the input field hint shown to the user
 * @param modifier optional set of Modifier applied to the element
 * @param hideInfoIcon if the info icon should be hidden or not. Defaults to false
 * @param enabled if the field takes input or not (the QR inputs and shown values pass false). Defaults to true
 * @param isErrored if the field is in error state. Defaults to false
 * @param keyboardOptions set of keyboardOptions to be used.
 * @param keyboardActions optional set of KeyboardActions to be used
 * @param maxLength optional maximum length of the text; longer input is rejected.
 * @param onValueChange called with the new text when it is accepted
 * @param onFocusLost called when field is no longer focused by the user
 * @param trailingText optional text used by the price visual transformation
 * @param  onTrailingIconClick called when the field trailing icon is clicked
 */
@Composable
fun WallboxInputField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    hideInfoIcon: Boolean = false,
    enabled: Boolean = true,
    isErrored: Boolean = false,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int? = null,
    onValueChange: (textValue: String) -> Unit,
    onFocusLost: () -> Unit,
    trailingText: String? = null,
    onTrailingIconClick: () -> Unit = {}
) {
    var isFocused by remember { mutableStateOf(false) }

    // A null trailingText means no price transformation; VisualTransformation.None is used
    // instead.
    val priceVisualTransformer = trailingText?.let {
        // The flag stays true after focus leaves a field that still has text.
        PriceVisualTransformation(trailingText, isFocused || text.isNotEmpty())
    }

    MyStarEditText(
        modifier = modifier
            .onFocusChanged { focusState ->
                if (isFocused && !focusState.isFocused) {
                    // Fires only on a focused-to-unfocused change. Because isFocused starts false,
                    // an initial unfocused event does not call it.
                    onFocusLost()
                }
                // Updated only after the check above, so the check compares against the previous
                // focus state. Swapping the order would mean onFocusLost never fires.
                isFocused = focusState.isFocused
            },
        text = text,
        label = hint,
        trailingIcon = {
            when {
                // The error icon takes precedence and shows even when hideInfoIcon is true. Both
                // icons share onTrailingIconClick.
                isErrored -> {
                    ItemWithDividerAndIcon({
                        ErrorIcon(onTrailingIconClick)
                    })
                }

                !hideInfoIcon -> {
                    ItemWithDividerAndIcon({
                        InfoIcon(onTrailingIconClick)
                    })
                }

                else -> Unit
            }
        },
        enabled = enabled,
        isError = isErrored,
        isValid = remember(onValueChange, maxLength) {
            { newValue: String ->
                if (maxLength == null || newValue.length <= maxLength) {
                    onValueChange(newValue)
                    true
                } else {
                    // Rejected edits skip onValueChange, so the caller's text stays unchanged. For
                    // example, with maxLength 5, a 6-character value is dropped.
                    false
                }
            }
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = priceVisualTransformer ?: VisualTransformation.None,
    )
}
