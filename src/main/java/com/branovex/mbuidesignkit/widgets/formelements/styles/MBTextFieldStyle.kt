/*
 * Supplies Compose styling values for the kit's text fields and autocomplete dropdowns, reading
 * shapes and colors from MBThemeProvider during composition. Height helpers add room below the
 * field for supporting and info text. Label, border and supporting-text helpers pick a style or
 * color from the focus and error flags. getTextFieldColors builds one Material3 TextFieldColors
 * set with transparent containers and indicators, taking its selection colors from
 * getTextSelectionColors. The four split-shape helpers keep one corner pair of a theme shape and
 * set the other pair to a zero-size corner.
 */
package com.branovex.mbuidesignkit.widgets.formelements.styles

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.CommonDp_17
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.formelements.TextColors
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Fixed literal rather than a theme color, so selection handles keep this color under every color
 * scheme while the selection background follows accentPrimary.
 */
private val defaultHandleColor = Color(0xFF4286F4)
/**
 * Built only from unit constants and computed once when the file loads; unlike
 * supportingTextHeight it reads nothing from the theme, so it needs no composition.
 */
private val infoTextHeight: Dp = CommonDp_17 + MBUnit_x1

/**
 * Composable only because the default textFieldHeight is read from the theme shape; callers can
 * pass their own base height instead.
 */
@Composable
fun getTextFieldHeight(
    supportingText: String?,
    infoText: String?,
    textFieldHeight: Dp = MBThemeProvider.shape.textFieldHeight
): Dp {
    // Each extra block counts only when its text is neither null nor blank. For example,
    // supportingText "  " with infoText "Hint" fails the first two tests and gives textFieldHeight
    // + infoTextHeight.
    return if (supportingText.isNotNullOrBlank() && infoText.isNotNullOrBlank()) {
        textFieldHeight + supportingTextHeight() + infoTextHeight
    } else if (supportingText.isNotNullOrBlank()) {
        textFieldHeight + supportingTextHeight()
    } else if (infoText.isNotNullOrBlank()) {
        textFieldHeight + infoTextHeight
    } else {
        textFieldHeight
    }
}

/**
 * Plain function with no theme access, so it can run outside composition.
 */
fun getTextFieldLabelStyle(
    isTextFieldFocused: Boolean,
    text: String
): MBTextStyle {
    // Gives CAPTION when the field is focused or holds non-blank text, and BODY only when it is
    // unfocused and the text is empty or whitespace. For example, unfocused with "abc" gives
    // CAPTION.
    return when {
        isTextFieldFocused -> MBTextStyle.CAPTION
        text.isBlank() -> MBTextStyle.BODY
        text.isNotBlank() -> MBTextStyle.CAPTION
        else -> MBTextStyle.BODY
    }
}

@Composable
fun getTextFieldShape(): RoundedCornerShape {
    return MBThemeProvider.shape.textFieldShape
}

@Composable
fun getTextFieldLabelColor(isTextFieldFocused: Boolean): Color {
    // Depends on focus alone; the error state does not change the label color.
    return if (isTextFieldFocused) {
        MBThemeProvider.colorScheme.accentPrimary
    } else {
        MBThemeProvider.colorScheme.textSecondary
    }
}

@Composable
fun getTextFieldSupportingTextColor(isError: Boolean): Color {
    // In error, supporting text takes the critical text color; otherwise it takes the theme's
    // dedicated supporting-text color.
    return if (isError) MBThemeProvider.colorScheme.textCritical else MBThemeProvider.colorScheme.textFieldSupportingText
}

@Composable
fun getTextFieldBorderColor(isTextFieldFocused: Boolean, isError: Boolean): Color {
    // Error is tested first, so a focused field in error still gets the critical border rather
    // than the focus border.
    return when {
        isError -> MBThemeProvider.colorScheme.borderCriticalDefault
        isTextFieldFocused -> MBThemeProvider.colorScheme.borderFocus
        else -> MBThemeProvider.colorScheme.borderDefault
    }
}

@Composable
fun getTextSelectionColors(): TextSelectionColors {
    return TextSelectionColors(
        handleColor = defaultHandleColor,
        backgroundColor = MBThemeProvider.colorScheme.accentPrimary
    )
}

/**
 * The same labelColor is passed to all four label states, so the caller must choose it already,
 * for example from getTextFieldLabelColor.
 */
@Composable
fun getTextFieldColors(textColors: TextColors, labelColor: Color): TextFieldColors {
    // Indicators and containers are transparent in every state. Supporting text here is
    // textTertiary_2 in all states, including error, unlike the color from
    // getTextFieldSupportingTextColor.
    return TextFieldDefaults.colors(
        focusedTextColor = textColors.focusedTextColor,
        unfocusedTextColor = textColors.unfocusedTextColor,
        disabledTextColor = MBThemeProvider.colorScheme.textDefault,
        errorTextColor = MBThemeProvider.colorScheme.textDefault,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = MBThemeProvider.colorScheme.textFieldCursor,
        errorCursorColor = MBThemeProvider.colorScheme.textFieldCursor,
        selectionColors = getTextSelectionColors(),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLeadingIconColor = MBThemeProvider.colorScheme.iconDefault,
        unfocusedLeadingIconColor = MBThemeProvider.colorScheme.iconDefault,
        disabledLeadingIconColor = MBThemeProvider.colorScheme.iconDefault,
        errorLeadingIconColor = MBThemeProvider.colorScheme.iconDefault,
        focusedTrailingIconColor = MBThemeProvider.colorScheme.iconDefault,
        unfocusedTrailingIconColor = MBThemeProvider.colorScheme.iconDefault,
        disabledTrailingIconColor = MBThemeProvider.colorScheme.iconDefault,
        errorTrailingIconColor = MBThemeProvider.colorScheme.iconCritical,
        focusedLabelColor = labelColor,
        unfocusedLabelColor = labelColor,
        disabledLabelColor = labelColor,
        errorLabelColor = labelColor,
        focusedPlaceholderColor = MBThemeProvider.colorScheme.textTertiary_2,
        unfocusedPlaceholderColor = MBThemeProvider.colorScheme.textTertiary_2,
        disabledPlaceholderColor = MBThemeProvider.colorScheme.textTertiary_2,
        errorPlaceholderColor = MBThemeProvider.colorScheme.textTertiary_2,
        focusedSupportingTextColor = MBThemeProvider.colorScheme.textTertiary_2,
        unfocusedSupportingTextColor = MBThemeProvider.colorScheme.textTertiary_2,
        disabledSupportingTextColor = MBThemeProvider.colorScheme.textTertiary_2,
        errorSupportingTextColor = MBThemeProvider.colorScheme.textTertiary_2
    )
}

/**
 * Copies the top corners of the theme field shape and gives the bottom corners zero size.
 */
@Composable
fun getAutoCompleteTextFieldShapeBottom(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = MBThemeProvider.shape.textFieldShape.topStart,
        topEnd = MBThemeProvider.shape.textFieldShape.topEnd,
        bottomEnd = CornerSize(MBUnit_x0),
        bottomStart = CornerSize(MBUnit_x0)
    )
}

/**
 * Mirror of getAutoCompleteTextFieldShapeBottom: keeps the bottom corners and sets the top corners
 * to zero size.
 */
@Composable
fun getAutoCompleteTextFieldShapeTop(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = CornerSize(MBUnit_x0),
        topEnd = CornerSize(MBUnit_x0),
        bottomEnd = MBThemeProvider.shape.textFieldShape.bottomEnd,
        bottomStart = MBThemeProvider.shape.textFieldShape.bottomStart
    )
}

/**
 * Uses the theme's dropdown shape, not the field shape, keeping only its bottom corners.
 */
@Composable
fun getAutocompleteDropdownShapeBottom(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = CornerSize(MBUnit_x0),
        topEnd = CornerSize(MBUnit_x0),
        bottomEnd = MBThemeProvider.shape.autocompleteDropdownShape.bottomEnd,
        bottomStart = MBThemeProvider.shape.autocompleteDropdownShape.bottomStart
    )
}

/**
 * Keeps the dropdown shape's top corners and sets its bottom corners to zero size.
 */
@Composable
fun getAutocompleteDropdownShapeTop(): RoundedCornerShape {
    return RoundedCornerShape(
        topStart = MBThemeProvider.shape.autocompleteDropdownShape.topStart,
        topEnd = MBThemeProvider.shape.autocompleteDropdownShape.topEnd,
        bottomEnd = CornerSize(MBUnit_x0),
        bottomStart = CornerSize(MBUnit_x0)
    )
}

/**
 * Equals a fixed unit plus the theme's top padding for supporting text, so it must be read during
 * composition.
 */
@Composable
private fun supportingTextHeight() = MBUnit_x4 + MBThemeProvider.shape.supportingTextTopPadding
