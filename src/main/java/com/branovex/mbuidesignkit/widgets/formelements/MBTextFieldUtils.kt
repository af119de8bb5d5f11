package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.utils.getDeviceFontScale
import com.branovex.mbuidesignkit.widgets.getInfoText
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldSupportingTextColor
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/* This file contains utility functions for MB Textfield > */

/** Basic UI Elements Composable > */

/**
 * This composable just shows the info text for MB input fields
 */
@Composable
internal fun ShowInfoText(
    infoSource: String?,
    isMandatory: Boolean
    ) {
    // When getInfoText returns null, nothing is drawn, including the spacer below.
    getInfoText(infoSource)?.let {
        val annotatedString = buildAnnotatedString {
            append(it)
            if (isMandatory) {
                // Only the mandatory sign takes the critical color; the info text keeps the
                // default style.
                withStyle(style = SpanStyle(
                    color = MBThemeProvider.colorScheme.textCritical)
                ) {
                    // The leading space keeps the sign apart from the info text.
                    append(" ${stringResource(R.string.mandatory_sign)}")
                }
            }
        }
        MBText(
            annotatedText = annotatedString,
            style = MBTextStyle.FOOTNOTE
        )
        MBSpacer(MBUnit_x1)
    }
}

/**
 * This composable is just a re-usable logic for showing the supporting text
 */
@Composable
internal fun ShowSupportingText(
    supportingText: String?,
    setError: Boolean
    ) {
    // A null supportingText skips both the spacer and the text. An empty string is still laid out.
    supportingText?.let {
        MBSpacer(MBThemeProvider.shape.supportingTextTopPadding)
        // The color depends on setError, so the same text can be shown as help text or as an
        // error.
        TextFieldInfoText(
            modifier = Modifier
                .padding(horizontal = MBThemeProvider.shape.supportingTextHorizontalPadding),
            text = it,
            style = MBTextStyle.CAPTION,
            color = getTextFieldSupportingTextColor(isError = setError)
        )
    }
}

/**
 * Sets the required height of the field, scaled up when the device font scale is above 1
 */
@Composable
internal fun Modifier.setAccessibleFieldHeight(fieldHeight: Dp) : Modifier {
    // Example: a 48.dp field at font scale 1.3 becomes 62.4.dp. Scales at or below 1 keep the base
    // height, so the field never shrinks.
    val fontScale = getDeviceFontScale()
    // requiredHeight enforces this height even when the parent's constraints are smaller.
    return this.requiredHeight(fieldHeight.let {
        if (fontScale > 1.0f) {
            fieldHeight * fontScale
        } else fieldHeight
    })
}

/** < Basic UI Elements Composable */
