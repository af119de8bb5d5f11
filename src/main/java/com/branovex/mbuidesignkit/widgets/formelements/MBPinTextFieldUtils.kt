/*
 * Supplies the look of a PIN entry field: a text style, a colour set for a Material text field,
 * and a dash placeholder. Each is a composable that reads the current theme through
 * MBThemeProvider, so it must be called during composition. The text style and the placeholder
 * both branch on MBUIDesignKit.isDefaultTheme(), while the colour set is the same for every theme.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6_5sp
import com.branovex.mbuidesignkit.ui.theme.MB_CORPO_S_TEXT_REGULAR_FONT
import com.branovex.mbuidesignkit.ui.theme.MB_SERIF_REGULAR_FONT
import com.branovex.mbuidesignkit.ui.theme.BodyFontSize
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextSelectionColors
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The one placeholder string, drawn by both branches of PinPlaceholder.
 */
private const val PLACEHOLDER = "-"

@Composable
fun getPinFieldTextStyle(): TextStyle {
    // Both branches centre the text; only the colour, size and font family differ between the
    // default theme and any other.
    return if (MBUIDesignKit.isDefaultTheme()) {
        TextStyle(
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            fontSize = MBUnit_x6_5sp,
            fontFamily = MB_SERIF_REGULAR_FONT,
        )
    } else {
        // Non-default themes take the body font size and the PIN-specific text colour, with weight
        // and style pinned to normal.
        TextStyle(
            color = MBThemeProvider.colorScheme.pinTextFieldText,
            textAlign = TextAlign.Center,
            fontSize = BodyFontSize,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = MB_CORPO_S_TEXT_REGULAR_FONT
        )
    }
}

/**
 * All four text colours and all four container colours are identical, so focus, error and disabled
 * states do not change the text or background. The indicators are transparent, so no underline is
 * drawn, and the cursor keeps the accent colour in the error state.
 */
@Composable
fun getPinTextFieldColors() = TextFieldDefaults.colors(
    focusedTextColor = MBThemeProvider.colorScheme.pinTextFieldText ,
    unfocusedTextColor = MBThemeProvider.colorScheme.pinTextFieldText ,
    errorTextColor = MBThemeProvider.colorScheme.pinTextFieldText ,
    disabledTextColor = MBThemeProvider.colorScheme.pinTextFieldText ,
    focusedContainerColor = MBThemeProvider.colorScheme.textFieldBackground ,
    disabledContainerColor = MBThemeProvider.colorScheme.textFieldBackground,
    errorContainerColor = MBThemeProvider.colorScheme.textFieldBackground,
    unfocusedContainerColor = MBThemeProvider.colorScheme.textFieldBackground,
    cursorColor = MBThemeProvider.colorScheme.accentPrimary,
    errorCursorColor = MBThemeProvider.colorScheme.accentPrimary,
    selectionColors = getTextSelectionColors(),
    focusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent,
    errorIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent
)

/**
 * Fills the available width and centres the dash, so it sits in the middle of the cell.
 */
@Composable
fun PinPlaceholder() {
    if (MBUIDesignKit.isDefaultTheme()) {
        Text(
            text = PLACEHOLDER,
            modifier = Modifier.fillMaxWidth(),
            color = MBThemeProvider.colorScheme.grey2_5,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    } else {
        // Non-default themes draw the dash with the kit's own text widget in BODY style and the
        // tertiary text colour.
        MBText(
            text = PLACEHOLDER,
            style = MBTextStyle.BODY,
            modifier = Modifier.fillMaxWidth(),
            color = MBThemeProvider.colorScheme.textTertiary,
            textAlign = TextAlign.Center
        )
    }

}
