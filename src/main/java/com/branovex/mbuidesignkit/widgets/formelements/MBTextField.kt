/*
 * Renders a themed text input. MBTextField emits nothing when it is not visible and otherwise
 * hands off to MBBaseTextField, which wraps a Material3 TextField between an info header and
 * supporting text. MBBaseTextField keeps a saveable TextFieldValue in step with the caller's text.
 * It tracks focus to restyle the label and border, and drops edits longer than behavior.maxLength
 * before calling onValueChange. getTrailingIcon picks the trailing icon from its type, the current
 * text and the error state, and getTrailingIconClickAction gives it a click, which for the clear
 * type also empties the text. A character counter from getInputLengthText appears only outside the
 * default theme.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.getLabelText
import com.branovex.mbuidesignkit.widgets.getPlaceholderText
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldBorderColor
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldColors
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldLabelColor
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldLabelStyle
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import java.util.Locale

/**
 * Filled by getInputLengthText with the count first and the maximum second in left-to-right
 * layouts, and with the two swapped in right-to-left layouts.
 */
private const val CHAR_COUNT_FORMAT = "%d/%d"

/**
 * When isVisible is false this returns before composing anything, so no space is taken. Otherwise
 * it forwards every argument but leaves height, shape and showCounter at MBBaseTextField's
 * defaults, so no counter is ever shown through this entry point.
 */
@Composable
fun MBTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    isEnabled: Boolean = true,
    showTrailingIcon: Boolean = false,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    colors: TextColors = MBTextFieldDefaults.textColors(),
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior(),
    iconProperties: IconProperties = MBTextFieldDefaults.iconProperties()
) {
    if (!isVisible) return

    MBBaseTextField(
        text, onValueChange, modifier = modifier,
        isEnabled = isEnabled, showTrailingIcon = showTrailingIcon,
        textProperties = properties,
        colors = colors, behavior = behavior, iconProperties = iconProperties
    )
}

/**
 * The caller's text is the source of truth. A local TextFieldValue holds the cursor and selection,
 * but whenever it differs from text on a recomposition it is overwritten. So if the caller ignores
 * an edit, the field snaps back to the caller's text with the cursor at the end.
 */
@Composable
fun MBBaseTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = MBThemeProvider.shape.textFieldHeight,
    shape: RoundedCornerShape = MBThemeProvider.shape.textFieldShape,
    isEnabled: Boolean = true,
    showTrailingIcon: Boolean = false,
    textProperties: TextProperties = MBTextFieldDefaults.textProperties(),
    colors: TextColors = MBTextFieldDefaults.textColors(),
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior(),
    iconProperties: IconProperties = MBTextFieldDefaults.iconProperties(),
    showCounter: Boolean = false
) {
    // A single source is shared by the TextField and by both icons' clickable modifiers, so
    // presses on an icon are reported as interactions of the field.
    val interactionSource = remember { MutableInteractionSource() }
    // Held with plain remember, so focus goes back to false after the state is restored, while
    // valueState survives through its Saver.
    val isFocused = remember { mutableStateOf(false) }
    // Use TextFieldValue to control cursor position
    val valueState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(text))
    }
    // This sync runs during composition. Text set from outside, for example after a clear,
    // replaces the held value and puts the cursor at the end: with caller text "abc" the selection
    // becomes TextRange(3).
    if (text != valueState.value.text) {
        valueState.value = TextFieldValue(text, TextRange(text.length))
    }

    // The style is recomputed from focus and text on every composition. onFocusChanged also writes
    // it, so the label restyles as soon as focus moves.
    val mbTextStyle = remember { mutableStateOf(MBTextStyle.BODY) }
    mbTextStyle.value = getTextFieldLabelStyle(isFocused.value, text)
    // The label color depends only on focus, not on error state or text.
    val labelColor: Color = getTextFieldLabelColor(isFocused.value)

    // The label slot is null unless getLabelText returns a non-blank string, and the TextField
    // draws no label when it is null. The label is kept to one ellipsized line.
    val label: (@Composable () -> Unit)? = getLabelText(textProperties.labelText).takeIf {
        it.isNotNullOrBlank()
    }?.let {
        {
            TextFieldInfoText(text = it, style = mbTextStyle.value, singleLine = true,);
        }
    }
    // The placeholder comes from the same labelText through getPlaceholderText; it has no separate
    // property.
    val placeholder: (@Composable () -> Unit)? = getPlaceholderText(textProperties.labelText).takeIf {
        it.isNotNullOrBlank()
    }?.let {
        { TextFieldInfoText(text = it, singleLine = true, ); }
    }

    // This shadows the parameter. It is true only when the caller asks for it and an icon actually
    // resolves for the current text and error state. It is not passed on as isFloatingLabel, so the
    // trailing slot shows the resolved icon rather than a spinner.
    val showTrailingIcon = showTrailingIcon && getTrailingIcon(iconProperties, text, behavior.setError) != null

    // Opacity is applied to the whole column, so the header, field and supporting text all fade
    // together when the field is disabled.
    Column(
        modifier = modifier.wrapContentHeight().applyOpacity(isEnabled),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The info header sits above the field and also receives the mandatory flag.
        ShowInfoText(textProperties.infoText, textProperties.isMandatory)

        // Keyed on text, so it is recreated with the new length each time the caller's text
        // changes. The counter therefore follows the caller's text, not edits that were rejected.
        val characterCount = remember(text) { mutableIntStateOf(text.length) }
        // The border color depends on focus and on behavior.setError.
        val borderColor = getTextFieldBorderColor(isFocused.value, behavior.setError)

        TextField(
            value = valueState.value,
            onValueChange = { newValue ->
                // Only propagate change if not exceeding maxLength (if specified)
                if (behavior.maxLength == null || newValue.text.length <= behavior.maxLength!!) {
                    valueState.value = newValue
                    onValueChange(newValue.text)
                }
            },
            modifier = Modifier
                .setAccessibleFieldHeight(height)
                .fillMaxWidth()
                .clip(shape)
                .border(MBThemeProvider.shape.textFieldBorderWidth, borderColor, shape)
                .onFocusChanged {
                    // hasFocus is also true when a child of the field holds focus.
                    isFocused.value = it.hasFocus
                    // The style is only rewritten when a label is set; in every case the next
                    // composition sets it again at the mbTextStyle assignment above.
                    if (textProperties.labelText.isNotNullOrBlank()) {
                        mbTextStyle.value = getTextFieldLabelStyle(isFocused.value, text)
                    }
                }
                .background(MBThemeProvider.colorScheme.textFieldBackground),
            enabled = isEnabled,
            readOnly = behavior.readOnly,
            textStyle = MBThemeProvider.typography.mbBodyText,
            label = label,
            placeholder = placeholder,
            leadingIcon = if (!MBUIDesignKit.isDefaultTheme()) {
                // A leading icon is shown only outside the default theme and only when
                // iconProperties.leadingIcon is set.
                if (iconProperties.leadingIcon != null) {
                    { TextFieldLeadingIcon(iconProperties, isEnabled, interactionSource, iconProperties.leadingIconClick) }
                } else {
                    null
                }
            } else {
                null
            },
            trailingIcon = if (isTrailingIconEmpty(iconProperties)) {
                null
            } else {
                {
                    TextFieldTrailingIcon(
                        iconProperties, text, isEnabled,
                        behavior.setError,
                        interactionSource = interactionSource,
                        onClick = getTrailingIconClickAction(iconProperties, onValueChange)
                    )
                }
            },
            keyboardOptions = behavior.keyboardOptions,
            keyboardActions = behavior.keyboardActions,
            singleLine = behavior.singleLine,
            maxLines = behavior.maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = getTextFieldColors(colors, labelColor),
            // Character counter, shown only outside the default theme
            supportingText = if (!MBUIDesignKit.isDefaultTheme() && showCounter && behavior.maxLength != null) {
                {
                    // Shows the caller-driven count against the limit: with maxLength 20 and text
                    // "hello" it reads "5/20" in left-to-right layouts and "20/5" in right-to-left
                    // ones.
                    MBText(
                        text = getInputLengthText(behavior.maxLength!!, characterCount.intValue),
                        style = MBTextStyle.BODY,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = MBUnit_x1),
                        color = Color.Unspecified,
                        textAlign = TextAlign.End
                    )
                }
            } else {
                null
            },
            isError = behavior.setError,
            visualTransformation = behavior.visualTransformation,
        )
        // setError is passed on so the supporting text can reflect the error state.
        ShowSupportingText(textProperties.supportingText, setError = behavior.setError)
    }
}

/**
 * NONE gives no action. ERROR and CUSTOM return the caller's click as it is, which may be null.
 * CLEAR calls the caller's click first and then onValueChange(""). Once the caller stores the
 * empty text, the sync step empties the field.
 */
@Composable
internal fun getTrailingIconClickAction(
    iconProperties: IconProperties, onValueChange: (String) -> Unit,
): (() -> Unit)? {
    return when (iconProperties.trailingIconType) {
        IconType.NONE -> null
        IconType.ERROR, IconType.CUSTOM -> iconProperties.trailingIconClick
        IconType.CLEAR -> {
            {
                iconProperties.trailingIconClick?.invoke()
                onValueChange("")
            }
        }
    }
}

/**
 * Nothing is laid out when no icon resolves. In the default theme a vertical separator comes
 * before the icon. When isFloatingLabel is true, a small spinner takes the icon's place, although
 * the icon must still resolve for the spinner to show.
 */
@Composable
internal fun TextFieldTrailingIcon(
    iconProperties: IconProperties,
    text: String,
    isEnabled: Boolean,
    isError: Boolean,
    isFloatingLabel: Boolean = false,
    interactionSource: MutableInteractionSource,
    onClick:(() -> Unit)?
    ) {
    val trailingIcon = getTrailingIcon(iconProperties, text, isError) ?: return
    Row(modifier = Modifier.wrapContentSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        if (MBUIDesignKit.isDefaultTheme()) {
            GetVerticalSeparator()
        }
        // Show a spinner in place of the icon
        if (isFloatingLabel) {
            MBSpinner(modifier = Modifier.padding(horizontal = MBUnit_x2), size = MBSpinnerSize.Small)
        } else {
            // There is no press indication, and the icon stops being clickable while the field is
            // disabled. With a null onClick, a tap still counts as a button press but does
            // nothing.
            ShowIcon(icon = trailingIcon,
                modifier = Modifier
                    .padding(
                        start = MBUnit_x3,
                        end = MBThemeProvider.shape.textFieldHorizontalPadding
                    )
                    .requiredSize(MBUnit_x6)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isEnabled,
                        role = Role.Button,
                        onClick = {
                            onClick?.invoke()
                        },
                    ),
            )
        }
    }
}

/**
 * Mirrors the trailing icon's padding: the theme's horizontal padding goes on the outer, start
 * side and MBUnit_x3 goes toward the text. It returns early when no leading icon is set.
 */
@Composable
private fun TextFieldLeadingIcon(
    iconProperties: IconProperties,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: (() -> Unit)?,
) {
    val leadingIcon = iconProperties.leadingIcon ?: return
    ShowIcon(icon = leadingIcon,
        modifier = Modifier
            .padding(
                start = MBThemeProvider.shape.textFieldHorizontalPadding,
                end = MBUnit_x3
            )
            .requiredSize(MBUnit_x6)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                role = Role.Button,
                onClick = {
                    onClick?.invoke()
                },
            )
    )
}

/**
 * ERROR gives the warning icon only while isError is true. CLEAR gives a close icon only when the
 * text has a non-whitespace character, so "  " gets none. CUSTOM returns the supplied icon, which
 * may be null. This is composable because the content descriptions come from stringResource.
 */
@Composable
private fun getTrailingIcon(
    iconProperties: IconProperties,
    text: String,
    isError: Boolean = false
): MBIcon? {
    return when (iconProperties.trailingIconType) {
        IconType.NONE -> null
        IconType.ERROR -> if (isError) {
            MBIconDefaults.iconResource(
                id = R.drawable.ic_warning,
                contentDescription = stringResource(R.string.error_occurred)
            )
        } else {
            null
        }

        IconType.CLEAR -> {
            // only show the clear icon when the text is not blank
            if (text.isNotBlank()) {
                MBIconDefaults.iconResource(
                    id = getCloseIconRes(),
                    contentDescription = stringResource(R.string.clear_text)
                )
            } else {
                null
            }
        }
        IconType.CUSTOM -> iconProperties.trailingIcon
    }
}

/**
 * The filled close drawable is used in the default theme, the outline one otherwise.
 */
private fun getCloseIconRes(): Int {
    return if (MBUIDesignKit.isDefaultTheme()) {
        R.drawable.ic_close_filled
    } else {
        R.drawable.ic_close
    }
}


/**
 * With singleLine the text is cut to one line with an ellipsis; otherwise it may take any number
 * of lines, and overflow is clipped.
 */
@Composable
fun TextFieldInfoText(
    modifier: Modifier = Modifier,
    text: String,
    style: MBTextStyle = MBTextStyle.BODY,
    singleLine: Boolean = false,
    color: Color = Color.Unspecified,
) {
    MBText(
        text = text,
        style = style,
        modifier = modifier,
        color = color,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        overflow = if (singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
    )
}

/**
 * A thin divider, CommonDp_1 wide and MBUnit_x9 tall, drawn in the theme's divider color before
 * the trailing icon in the default theme.
 */
@Composable
private fun GetVerticalSeparator() {
    Spacer(
        modifier = Modifier
            .width(CommonDp_1)
            .height(MBUnit_x9)
            .background(MBThemeProvider.colorScheme.dividerColor)
    )
}

/**
 * Get the input length text
 * @param maxLength the max length
 * @param count the current character count
 */
@Composable
fun getInputLengthText(maxLength: Int, count: Int): String {
    // Reads the current layout direction from composition and swaps the order of the format
    // arguments for right-to-left. The default locale controls how the digits are formatted.
    return when (LocalLayoutDirection.current) {
        LayoutDirection.Ltr -> {
            String.format(Locale.getDefault(), CHAR_COUNT_FORMAT, count, maxLength)
        }
        LayoutDirection.Rtl -> {
            String.format(Locale.getDefault(), CHAR_COUNT_FORMAT, maxLength, count)
        }
    }
}


/**
 * check text field's trailing icon
 */
fun isTrailingIconEmpty(iconProperties: IconProperties): Boolean {
    // Because && binds tighter than ||, this is true for NONE or for CUSTOM without an icon. For
    // ERROR and CLEAR it is always false, even when no icon will be drawn.
    return iconProperties.trailingIconType == IconType.NONE || iconProperties.trailingIconType == IconType.CUSTOM && iconProperties.trailingIcon == null
}
