/*
 * Draws a labelled single-line text field whose error styling, supporting text and trailing icon
 * follow the caller's isValid flag and current value. Each edit passes through the optional
 * transform and reaches onChange only when the result differs from value. A locally remembered
 * focus flag, set by the field's focus callback, is read only by TrailingIcon. TrailingIcon picks
 * between a clear button and a disabled warning icon. The preview shows three combinations of
 * validity and emptiness.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R

/**
 * The caller owns value and isValid, so the shown text and error state change only when the caller
 * recomposes with new arguments. A null visualTransformation falls back to
 * VisualTransformation.None.
 */
@Composable
fun ValidatedEditText(
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    label: String,
    value: String,
    isValid: Boolean,
    invalidLabel: String,
    transform: ((editText: String) -> String)? = null,
    onChange: ((editText: String) -> Unit) = { },
    focusManager: FocusManager,
    visualTransformation: VisualTransformation? = VisualTransformation.None
) {
    // Remembered across recompositions and updated by onFocusChanged on the field; it starts
    // false, so no clear button shows until the field gains focus.
    var isFocused by remember { mutableStateOf(false) }

    // The caption sits above the field, separated from it by the tiny bottom padding.
    Body1(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = AppTheme.dimensions.paddingTiny),
        color = AppTheme.colors.textSecondary
    )

    // With value "abc" and no transform, typing "abcd" gives "abcd", which differs from "abc", so
    // onChange("abcd") runs and the lambda returns true. If a transform maps the input back to
    // "abc", onChange is skipped and the lambda returns false. The clear icon calls onChange("")
    // directly, skipping both transform and that comparison. The Done action clears focus through
    // the passed focusManager.
    MyStarEditText(
        modifier = Modifier.focusRequester(focusRequester).onFocusChanged { isFocused = it.isFocused },
        text = value,
        textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight(400)),
        isError = isValid.not(),
        singleLine = true,
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        keyboardOptions = keyboardOptions,
        supportingText = if (isValid) null else invalidLabel,
        // Reports whether the (optionally transformed) text differs from the current value and was passed on
        isValid = { newText ->
            (transform?.invoke(newText) ?: newText)
                .takeIf { it != value }
                ?.also(onChange)
                .let { accepted -> accepted != null }
        },
        trailingIcon = {
            TrailingIcon(
                isFocused = isFocused,
                isEmpty = value.isBlank(),
                isValid = isValid,
                onClick = { onChange("") }
            )
        },
        visualTransformation = visualTransformation ?: VisualTransformation.None,
    )
    // Leaves default-padding space below the field so stacked fields stay apart.
    Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingDefault))
}

/**
 * isEmpty comes from value.isBlank(), so whitespace-only text counts as empty and gets no icon.
 */
@Composable
private fun TrailingIcon(
    isFocused: Boolean,
    isEmpty: Boolean,
    isValid: Boolean,
    onClick: () -> Unit
) {
    // The first branch needs isValid and the second needs !isValid, so at most one icon shows.
    // With no else branch, an empty field and a valid field without focus show nothing.
    when {
        // The clear button appears only while the field has focus, is valid and holds text.
        // Clicking it hands the empty string to the caller.
        isFocused && isValid && !isEmpty -> IconButton(
            onClick = { onClick() },
            content = {
                Icon(
                    painterResource(id = R.drawable.myg_14_ic_delete),
                    contentDescription = "",
                    tint = AppTheme.colors.textPrimary
                )
            }
        )
        // The warning icon shows whether or not the field has focus. It is disabled and its click
        // does nothing, so it only marks the error.
        !isValid && !isEmpty -> IconButton(
            onClick = {},
            enabled = false,
            content = {
                Icon(
                    painterResource(id = R.drawable.ic_myg_warning_triangle),
                    contentDescription = "",
                    tint = AppTheme.colors.iconCritical
                )
            }
        )
    }
}

/**
 * Renders the component in previews, wrapped in the app theme.
 */
@MyStarPreview
@Composable
private fun ValidatedEditTextPreview() {
    AppTheme {
        // The surface background and default padding make the field readable against the preview
        // canvas.
        Box(
            modifier = Modifier
                .background(AppTheme.colors.bgSurfaceDefault)
                .wrapContentHeight()
                .padding(AppTheme.dimensions.paddingDefault)
        ) {
            Column {
                // Valid with text, so no error is shown, and the clear button would appear only
                // while focused.
                ValidatedEditText(
                    label = "Host name",
                    value = "host.example",
                    isValid = true,
                    invalidLabel = "invalid",
                    onChange = { },
                    focusManager = LocalFocusManager.current,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text
                    ),
                    focusRequester = FocusRequester()
                )
                // Invalid with text, so the field shows the "invalid" supporting text and the
                // warning icon.
                ValidatedEditText(
                    label = "Server name",
                    value = "server.name.com",
                    isValid = false,
                    invalidLabel = "invalid",
                    onChange = { },
                    focusManager = LocalFocusManager.current,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text
                    ),
                    focusRequester = FocusRequester()
                )
                // Empty and valid, so no trailing icon is drawn.
                ValidatedEditText(
                    label = "Security token",
                    value = "",
                    isValid = true,
                    invalidLabel = "invalid",
                    onChange = { },
                    focusManager = LocalFocusManager.current,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        imeAction = ImeAction.Done,
                        keyboardType = KeyboardType.Text
                    ),
                    focusRequester = FocusRequester()
                )
            }
        }
    }
}
