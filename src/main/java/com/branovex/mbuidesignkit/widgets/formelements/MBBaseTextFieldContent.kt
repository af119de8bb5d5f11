/*
 * Draws the trailing icon of an MB text field. An instance holds the field's settings, and calling
 * it during composition reads the error flag, builds the icon's click action and passes both, with
 * the other values, to TextFieldTrailingIcon.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable

internal class MBBaseTextFieldContent(
    private val textFieldBehavior: TextFieldBehavior,
    private val iconProperties: IconProperties,
    private val onValueChange: (String) -> Unit,
    private val text: String,
    private val enabled: Boolean,
    private val loaderApplicable: Boolean,
    private val interaction: MutableInteractionSource
) {

    @Composable
    operator fun invoke() {

        val setError = textFieldBehavior.setError
        // The action is built again on every invocation from the icon properties and the
        // onValueChange given at construction.
        val trailingIconClickAction = getTrailingIconClickAction(iconProperties, onValueChange)
        TextFieldTrailingIcon(
            iconProperties,
            text,
            enabled,
            setError,
            loaderApplicable,
            interaction,
            trailingIconClickAction
        )
    }
}
