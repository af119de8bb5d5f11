/*
 * Renders a password field built on MyStarEditText, whose masking and keyboard type follow a
 * visibility flag the caller owns, with a trailing icon that reports toggles through
 * onVisibilityChange. Focus is tracked in remembered state so onFocusLost fires only when the
 * field goes from focused to unfocused. Typed text reaches onValueChange only while it fits within
 * maxLength.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.helper

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.common.compose.helper.ItemWithDividerAndIcon
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password.PasswordVisibilityIcon
import com.ixtatia.mycar.screen.shared.components.MyStarEditText

@Composable
fun WallboxPasswordField(
    modifier: Modifier = Modifier,
    isPasswordVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    hint: String,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    value: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null
) {
    // Holds the previous focus state across recompositions; starting at false keeps the first
    // unfocused event from counting as a loss.
    var hasFocus by remember { mutableStateOf(false) }
    // Notify only when a previously focused field loses focus
    val updatedModifier = modifier.onFocusChanged { focusState ->
        if (hasFocus && !focusState.isFocused) onFocusLost()
        // Must run after the check, so the comparison above sees the prior state rather than the
        // new one.
        hasFocus = focusState.isFocused
    }
    // When hidden, typed characters are shown masked; when visible, the text is shown as typed.
    val visualTransformation =
        if (isPasswordVisible) VisualTransformation.None else {
            PasswordVisualTransformation()
        }
    // The keyboard type follows the same flag as the masking.
    val keyboardType = if (isPasswordVisible) KeyboardType.Text else KeyboardType.Password

    // A null value is shown as empty text. With maxLength 8, a 9-character text makes isValid
    // return false and skips onValueChange, while 8 characters passes both.
    MyStarEditText(
        modifier = updatedModifier,
        label = hint,
        text = value ?: "",
        trailingIcon = {
            ItemWithDividerAndIcon(
                iconComposable = {
                    PasswordVisibilityIcon(
                        isPasswordVisible,
                        onVisibilityChange
                    )
                }
            )
        },
        isError = isError,
        supportingText = errorMessage,
        isValid = { text ->
            if (text.length <= maxLength) onValueChange(text)
            text.length <= maxLength
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation
    )
}
