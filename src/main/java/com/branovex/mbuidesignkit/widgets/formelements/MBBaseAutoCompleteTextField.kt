/*
 * Renders a single-line Compose text field with an optional label, a clear-style trailing icon and
 * an optional caption underneath. Local focus state drives the label style, the label colour and
 * the border colour, and behavior.setError drives the border and caption colours. The caller owns
 * the text: typing goes through onValueChange, and tapping the icon only calls iconClickAction.
 * The icon does not change the text by itself. One interaction source is shared by the TextField
 * and the icon's clickable.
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldBorderColor
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldColors
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldHeight
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldLabelColor
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldLabelStyle
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldShape
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldSupportingTextColor
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun MBBaseAutoCompleteTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    iconClickAction: () -> Unit,
    behavior: TextFieldBehavior = MBTextFieldDefaults.textFieldBehavior(),
    shape: Shape = getTextFieldShape()
) {
    // Passed to both the TextField and the trailing icon's clickable, so presses on the icon are
    // reported through the same source the field uses.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts false and changes only in onFocusChanged below. Each recomposition reads it for the
    // label style, the label colour and the border colour.
    var isFocused by remember { mutableStateOf(false) }
    var textStyle by remember { mutableStateOf(MBTextStyle.BODY) }
    // Reassigned on every recomposition from the current focus and text. The label style therefore
    // follows text edits even when focus does not change, and the BODY initial value is replaced
    // before it is read.
    textStyle = getTextFieldLabelStyle(isFocused, text)

    val labelColor = getTextFieldLabelColor(isFocused)

    // Built only when labelText is neither null nor blank. Otherwise it stays null and the
    // TextField gets no label slot, so a label of "   " shows nothing.
    val labelContent: @Composable (() -> Unit)? = properties.labelText.takeIf {
        it.isNotNullOrBlank()
    }?.let { labelValue ->
        {
            TextFieldInfoText(
                text = labelValue,
                style = textStyle)
        }
    }

    // The caption colour depends only on the error flag, not on focus.
    val supportingTextColor = getTextFieldSupportingTextColor(behavior.setError)

    // The column's height comes from whether supporting or info text is present. The inner field
    // is held at MBUnit_x12, so any extra height leaves room for the caption below.
    Column(
        modifier = modifier.setAccessibleFieldHeight(
            fieldHeight = getTextFieldHeight(
                supportingText = properties.supportingText,
                infoText = properties.infoText
            )
        ),
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // clip runs before border, so the field's background is cut to the shape and the border is
        // drawn along that same outline.
        TextField(
            value = text,
            onValueChange = onValueChange,
            modifier = Modifier
                .setAccessibleFieldHeight(fieldHeight = MBUnit_x12)
                .fillMaxWidth()
                .clip(shape)
                .border(
                    width = MBThemeProvider.shape.textFieldBorderWidth,
                    color = getTextFieldBorderColor(isTextFieldFocused = isFocused, isError = behavior.setError),
                    shape = shape
                )
                .onFocusChanged {
                    // hasFocus is true when this field or a child of it holds focus.
                    isFocused = it.hasFocus
                    // The style is only recomputed here when a label exists, since textStyle is
                    // only read by the label lambda.
                    if (properties.labelText.isNotNullOrBlank()) {
                        textStyle = getTextFieldLabelStyle(isTextFieldFocused = isFocused, text = text)
                    }
                },
            textStyle = MBThemeProvider.typography.mbBodyText,
            label = labelContent,
            trailingIcon = {
                TextFieldTrailingIcon(
                    text = text,
                    interactionSource = interactionSource,
                    onClick = iconClickAction
                )
            },
            keyboardOptions = behavior.keyboardOptions,
            keyboardActions = behavior.keyboardActions,
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
            shape = shape,
            colors = getTextFieldColors(
                MBTextFieldDefaults.textColors(),
                labelColor = labelColor
            )
        )
        // The caption appears whenever supportingText is non-null, so an empty string still takes
        // a caption row and its spacing.
        properties.supportingText?.let { supportingText ->
            TextFieldInfoText(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
                text = supportingText,
                style = MBTextStyle.CAPTION,
                color = supportingTextColor
            )
        }
    }
}

/**
 * Emits nothing when the text is blank, so an empty or whitespace-only field has no trailing
 * content. Otherwise it draws a 1-unit divider followed by the clickable close icon.
 */
@Composable
private fun TextFieldTrailingIcon(
    text: String,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit
) {
    if (text.isBlank()) return
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .width(CommonDp_1)
                .height(MBUnit_x9)
                .background(color = MBThemeProvider.colorScheme.dividerColor)
        )
        // With indication = null, taps show no ripple but still call onClick. Role.Button and the
        // clear_text description keep the icon announced as a button for accessibility services.
        ShowIcon(MBIconDefaults.iconResource(
            id = R.drawable.ic_close_filled,
            contentDescription = stringResource(R.string.clear_text),
            modifier = Modifier
                .padding(horizontal = MBUnit_x3)
                .requiredSize(MBUnit_x6)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    role = Role.Button,
                    onClick = onClick
                )
        ))
    }
}
