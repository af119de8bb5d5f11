/*
 * Renders a themed text field with an optional label, leading icon, trailing content and
 * supporting caption, and draws its own rounded border in place of the Material indicator line.
 * MyStarEditText keeps the edited value in saveable local state and stores a change only when
 * isValid accepts the new text. It scrolls the field into view on edits and when the keyboard
 * opens. Colors come from myStarEditTextColors; their indicator and supporting-text entries pick
 * the border and caption color, checked in the order disabled, error, focused. One bring-into-view
 * requester goes on either the field or the caption, never both.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import kotlinx.coroutines.launch

/**
 * Edits are kept in the local textFieldValue and no parameter passes them back out, so text only
 * seeds the field and later overrides it. When singleLine is false and maxLines is not given,
 * maxLines defaults to Integer.MAX_VALUE.
 */
@Composable
fun MyStarEditText(
    modifier: Modifier = Modifier,
    text: String = "",
    label: String? = null,
    supportingText: String? = null,
    textStyle: TextStyle = AppTheme.typography.body1,
    colors: TextFieldColors = myStarEditTextColors(),
    @DrawableRes leadingIcon: Int? = null,
    leadingIconTint: Color? = null,
    leadingIconContentDescription: String? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onLeadingIconClick: () -> Unit = {},
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Integer.MAX_VALUE,
    enabled: Boolean = true,
    visible: Boolean = true,
    isError: Boolean = false,
    isValid: (String) -> Boolean = { _ -> true },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Returning before any remember call drops all state while hidden, so a field shown again
    // starts over from the current text.
    if (!visible) return
    // TextFieldValue.Saver keeps both text and selection across recreation. The initializer runs
    // only on first composition, and the effect at the end handles later changes to text.
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text))
    }
    // Set by onFocusChanged and read by the border, the caption color, the label style and the
    // keyboard effect.
    var isTextFieldFocused by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // A single requester shared by the field or caption, the edit handler and the keyboard effect.
    val bringIntoViewRequester = remember {
        BringIntoViewRequester()
    }

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clip and border share one shape so the outline follows the rounded corners. The
        // caller's modifier is appended last, after the internal ones.
        val editModifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .clip(AppTheme.shapes.roundedCornerMediumRadius)
            .border(
                BorderStroke(
                    1.dp,
                    when {
                        // The order sets the priority: a disabled field that also has isError
                        // shows the disabled color, and an error shows even while focused.
                        !enabled -> colors.disabledIndicatorColor
                        isError -> colors.errorIndicatorColor
                        isTextFieldFocused -> colors.focusedIndicatorColor
                        else -> colors.unfocusedIndicatorColor
                    }
                ),
                shape = AppTheme.shapes.roundedCornerMediumRadius
            )
            .addBringViewIntoRequesterConditionally(
                supportingText == null,
                bringIntoViewRequester
            )
            .onFocusChanged { focusState -> isTextFieldFocused = focusState.hasFocus }
            .then(modifier)

        // The outer border replaces the text field's own indicator line
        val editColors = colors.copy(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
        )

        // Null when there is no label, so TextField reserves no label slot.
        val labelTxt: @Composable (() -> Unit)? = if (label != null) {
            {
                MyStarEditTextLabel(
                    label = label,
                    maxLines = maxLines,
                    isTextFieldFocused = isTextFieldFocused,
                    textFieldValue = textFieldValue
                )
            }
        } else null

        // Null when leadingIcon is null, leaving TextField's leading slot empty.
        val leadingIconTxt = getLeadingIcon(
            icon = leadingIcon,
            contentDescription = leadingIconContentDescription,
            tint = leadingIconTint,
            onClick = onLeadingIconClick
        )

        TextField(
            value = textFieldValue,
            onValueChange = { newText ->
                if (isValid(newText.text)) {
                    // The scroll runs asynchronously in the composition's scope. It also fires on
                    // cursor-only changes, since isValid sees just the text and accepts unchanged
                    // text.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                    textFieldValue = newText
                }
            },
            modifier = editModifier,
            enabled = enabled,
            textStyle = textStyle,
            label = labelTxt,
            leadingIcon = leadingIconTxt,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            colors = editColors
        )

        if (supportingText != null) {
            // Same priority as the border: disabled first, then error, then focused.
            val textColor = when {
                !enabled -> colors.disabledSupportingTextColor
                isError -> colors.errorSupportingTextColor
                isTextFieldFocused -> colors.focusedSupportingTextColor
                else -> colors.unfocusedSupportingTextColor
            }
            SupportingText(
                modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
                text = supportingText,
                color = textColor
            )
        }

        // Delegated state, so the effect below restarts each time its value changes.
        val keyboardVisibility by rememberKeyboardVisibility()

        LaunchedEffect(keyboardVisibility) {
            // Only the focused field reacts, so other fields on the same screen do not compete to
            // scroll when the keyboard opens.
            if (keyboardVisibility == KeyboardVisibility.OPEN && isTextFieldFocused) {
                bringIntoViewRequester.bringIntoView()
            }
        }

        // Keep the field in sync with an externally changed text, moving the cursor to the end
        LaunchedEffect(text) {
            // On first composition text already equals the seeded value, so nothing happens. If
            // text changes from "ab" to "abc", the value becomes "abc" with the cursor at index 3.
            // If the user typed and the caller passes the same text again, the key is unchanged
            // and the effect does not rerun.
            if (text != textFieldValue.text) {
                textFieldValue = textFieldValue.copy(
                    text = text,
                    selection = TextRange(text.length)
                )
            }
        }
    }
}

/**
 * Builds Material TextFieldColors from app theme defaults, and every argument can be overridden.
 * MyStarEditText reads the indicator colors for its own border, then makes them transparent on the
 * field. The disabled container color is not passed, so it keeps the Material default.
 */
@Composable
fun myStarEditTextColors(
    focusedTextColor: Color = AppTheme.colors.textPrimary,
    unfocusedTextColor: Color = AppTheme.colors.textPrimary,
    disabledTextColor: Color = AppTheme.colors.textSecondary,
    errorTextColor: Color = AppTheme.colors.textSecondary,
    focusedSupportingTextColor: Color = AppTheme.colors.textSecondary,
    unfocusedSupportingTextColor: Color = AppTheme.colors.textSecondary,
    disabledSupportingTextColor: Color = AppTheme.colors.textSecondary,
    errorSupportingTextColor: Color = AppTheme.colors.textStatusWarning,
    focusedContainerColor: Color = AppTheme.colors.surfaceBackground,
    unfocusedContainerColor: Color = AppTheme.colors.surfaceBackground,
    errorContainerColor: Color = AppTheme.colors.surfaceBackground,
    cursorColor: Color = AppTheme.colors.accentPrimary,
    errorCursorColor: Color = AppTheme.colors.accentPrimary,
    focusedIndicatorColor: Color = AppTheme.colors.accentPrimary,
    unfocusedIndicatorColor: Color = AppTheme.colors.grey2_5,
    disabledIndicatorColor: Color = AppTheme.colors.grey4,
    errorIndicatorColor: Color = AppTheme.colors.textStatusWarning,
    focusedLabelColor: Color = AppTheme.colors.accentPrimary,
    unfocusedLabelColor: Color = AppTheme.colors.textSecondary.copy(alpha = 0.6f),
    disabledLabelColor: Color = AppTheme.colors.textSecondary,
    errorLabelColor: Color = AppTheme.colors.textSecondary
): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        disabledTextColor = disabledTextColor,
        errorTextColor = errorTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        errorContainerColor = errorContainerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedSupportingTextColor = focusedSupportingTextColor,
        unfocusedSupportingTextColor = unfocusedSupportingTextColor,
        disabledSupportingTextColor = disabledSupportingTextColor,
        errorSupportingTextColor = errorSupportingTextColor,
    )
}

/**
 * Not composable itself: it only wraps the drawable id in a slot lambda, or returns null when
 * there is no icon so the slot stays empty.
 */
private fun getLeadingIcon(
    icon: Int?,
    contentDescription: String? = null,
    tint: Color? = null,
    onClick: () -> Unit
): @Composable (() -> Unit)? {
    if (icon == null) return null
    return {
        LeadingIcon(
            icon = icon,
            contentDescription = contentDescription,
            tint = tint,
            onClick = onClick
        )
    }
}

/**
 * The icon is always clickable, even with the default empty onClick, and the content description
 * doubles as the click label for accessibility.
 */
@Composable
private fun LeadingIcon(
    @DrawableRes icon: Int,
    contentDescription: String? = null,
    tint: Color? = null,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .clickable(
            onClickLabel = contentDescription,
            onClick = onClick
        )
    // Without a tint, Icon's own default tint from the surrounding content color applies, instead
    // of passing a null color.
    if (tint != null) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    } else {
        // Same icon with Icon's default tint.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }
}

@Composable
private fun SupportingText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    // Indents the caption from the start and spaces it below the field, then appends the caller's
    // modifier, which here carries the bring-into-view requester.
    Caption(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingSmall
            )
            .then(modifier),
        text = text,
        color = color,
    )
}

/**
 * Lets the modifier chain stay linear. When condition is false the receiver is returned unchanged.
 */
private fun Modifier.addBringViewIntoRequesterConditionally(
    condition: Boolean,
    bringIntoViewRequester: BringIntoViewRequester
): Modifier {
    return if (condition) {
        this.bringIntoViewRequester(
            bringIntoViewRequester
        )
    } else {
        this
    }
}

/** The field's label: small above the text while the field is focused or filled, in the text's place otherwise. */
@Composable
private fun MyStarEditTextLabel(
    label: String,
    maxLines: Int,
    isTextFieldFocused: Boolean,
    textFieldValue: TextFieldValue,
) {
    // For example, a focused empty field or an unfocused filled one shows the label in Caption
    // style, and only an unfocused empty field uses Body1. Both styles cut long labels with an
    // ellipsis at maxLines.
    if (isTextFieldFocused || textFieldValue.text.isNotEmpty()) {
        Caption(text = label, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    } else {
        Body1(text = label, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    }
}

@MyStarPreview
@Composable
fun MyStarEditTextPreview() {
    AppTheme {
    }
}
