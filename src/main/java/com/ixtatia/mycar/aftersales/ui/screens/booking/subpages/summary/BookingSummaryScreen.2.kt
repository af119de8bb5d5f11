package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MyStarEditText

/**
 * Shows two car input fields, either of which can be placed on top. The same focusRequester is
 * attached to both fields.
 */
@Composable
private fun CarDetailsSection(
    firstInputEnabled: Boolean,
    secondInputEnabled: Boolean,
    firstInputFirst: Boolean,
    carFirstField: String?,
    labelCarFirstField: String?,
    keyboardTypeCarFirstField: KeyboardType,
    carSecondField: String?,
    labelCarSecondField: String?,
    keyboardTypeCarSecondField: KeyboardType,
    focusRequester: FocusRequester,
    onCarFirstFieldChanged: (String) -> String,
    onCarSecondFieldChanged: (String) -> String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface1)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This flag only swaps the display order; each field keeps its own value, label, enabled
        // flag, keyboard type and callback in both branches.
        if (firstInputFirst) {
            CarDetailsField(
                carFirstField,
                labelCarFirstField,
                focusRequester,
                firstInputEnabled,
                keyboardTypeCarFirstField,
                onCarFirstFieldChanged
            )
            // The check uses &&, so the argument order does not matter and the same call serves
            // both branches.
            CarDetailsSpacer(firstInputEnabled, secondInputEnabled)
            CarDetailsField(
                carSecondField,
                labelCarSecondField,
                focusRequester,
                secondInputEnabled,
                keyboardTypeCarSecondField,
                onCarSecondFieldChanged
            )
        } else {
            CarDetailsField(
                carSecondField,
                labelCarSecondField,
                focusRequester,
                secondInputEnabled,
                keyboardTypeCarSecondField,
                onCarSecondFieldChanged
            )
            CarDetailsSpacer(firstInputEnabled, secondInputEnabled)
            CarDetailsField(
                carFirstField,
                labelCarFirstField,
                focusRequester,
                firstInputEnabled,
                keyboardTypeCarFirstField,
                onCarFirstFieldChanged
            )
        }
    }
}

/**
 * A null value or label is shown as empty text. Every field is single-line and offers the Next IME
 * action.
 */
@Composable
private fun CarDetailsField(
    value: String?,
    label: String?,
    focusRequester: FocusRequester,
    enabled: Boolean,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    onValueChange: (String) -> String,
) {
    MyStarEditText(
        modifier = Modifier.focusRequester(focusRequester),
        value = value.orEmpty(),
        label = label.orEmpty(),
        textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight(400)),
        singleLine = true,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Next,
        ),
        // Accepts the input only if the callback leaves it unchanged
        onValueChange = remember(onValueChange) {
            { newValue: String -> onValueChange(newValue) == newValue }
        },
    )
}

/**
 * Draws nothing unless both inputs are enabled.
 */
@Composable
private fun CarDetailsSpacer(firstInputEnabled: Boolean, secondInputEnabled: Boolean) {
    // The gap appears only when both inputs are enabled; if either is disabled, the two fields sit
    // directly against each other.
    if (firstInputEnabled && secondInputEnabled) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.paddingDefault)
        )
    }
}
