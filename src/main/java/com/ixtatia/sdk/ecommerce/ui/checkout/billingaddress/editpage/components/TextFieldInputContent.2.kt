/*
 * Renders a single-line text field inside a ConstraintLayout. invoke reads the current
 * TextFieldValue from a shared state and feeds it to BasicTextField. On each edit, it writes the
 * new value back to that state and then passes the plain text to the onValueChange callback.
 * Placement comes from constrainTextField, applied through the scope's constrainAs with the given
 * reference. The field is disabled only in the Disabled input state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.withInheritTextDirection

class TextFieldInputContent(
    private val scope: ConstraintLayoutScope,
    private val constraintLayoutReference: ConstrainedLayoutReference,
    private val marginEnd: Dp,
    private val topMargin: Dp,
    private val onFocusChanged: (FocusState) -> Unit,
    private val textInputState: TextInputState,
    private val keyboardType: KeyboardType,
    private val onValueChange: (String) -> Unit,
    private val intSource: MutableInteractionSource,
    private val textFieldValueDelegate: MutableState<TextFieldValue>
) : @Composable ((Composer, Int) -> Unit) {

    /**
     * Pins the field 16 dp from the parent start, marginEnd from its end, topMargin from its top
     * and 6 dp from its bottom. fillToConstraints makes the width span between the horizontal
     * anchors. Example: a 300 dp parent with marginEnd 40 dp gives a field 300 − 16 − 40 = 244 dp
     * wide.
     */
    private fun constrainTextField(marginEnd: Dp, topMargin: Dp, constrain: ConstrainScope) = with(constrain) {
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = marginEnd)
        top.linkTo(parent.top, margin = topMargin)
        bottom.linkTo(parent.bottom, margin = 6.dp)
        width = Dimension.fillToConstraints
    }

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed are exactly 0b0010 and the composer is
        // skipping. For example, changed = 6 gives 6 and 3 = 2, so the body may be skipped, while
        // changed = 7 gives 3, so it always runs.
        if (changed and 0b0011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1072133742,
                    changed,
                    -1,
                    "com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components" +
                        ".TextFieldInput.<anonymous>.<anonymous> (TextFieldValidation.kt:270)"
                )
            }
            // Reading the state during composition ties this block to it, so a new value written
            // to the delegate recomposes the field with that value.
            val localTextFieldValue = textFieldValueDelegate.value
            val textInput = textInputState

            // The whole TextFieldValue is stored, which keeps selection and composition, while the
            // callback receives only its text.
            BasicTextField(
                value = localTextFieldValue,
                onValueChange = { newValue ->
                    textFieldValueDelegate.value = newValue
                    onValueChange(newValue.text)
                },
                modifier =
                scope.constrainAs(constraintLayoutReference) {
                    constrainTextField(marginEnd, topMargin, this)
                }
                    .navigationBarsPadding()
                    .onFocusChanged(onFocusChanged)
                    .addIdForUiTests("billing_address_text_field_input"),
                enabled = textInput != TextInputState.Disabled,
                textStyle = withInheritTextDirection(EcomThemeProvider.typography.mbBodyText)
                    .copy(color = EcomThemeProvider.colorScheme.textPrimary),
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Next
                ),
                interactionSource = intSource,
                cursorBrush = SolidColor(EcomThemeProvider.colorScheme.accentPrimary)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
