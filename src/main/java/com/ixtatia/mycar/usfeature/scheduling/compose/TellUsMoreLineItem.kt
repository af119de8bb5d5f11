/*
 * Shows a selectable "tell us more" line item with a free-text field of at most 250 characters.
 * The card is Selected while the text is non-empty and Enabled while it is empty. That state is
 * updated on every edit, just before the new text is passed to the caller.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.CardState
import com.ixtatia.mycar.usfeature.scheduling.compose.component.SelectableLineItem
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingTextInputField
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

private const val TELL_US_MORE_MAX_CHARS = 250

@Composable
fun TellUsMoreLineItem(defaultText: String = "", onTextChanged: (String) -> Unit) {
    // Seeded from defaultText only the first time. It survives recreation, and a later defaultText
    // does not reset it because rememberSaveable has no keys here.
    val selectedState =
        rememberSaveable { mutableStateOf(getCardSelectState(defaultText)) }
    SelectableLineItem(
        title = stringResource(R.string.mystar_leafpage_vehicleservice_us_tellusmore),
        state = selectedState.value,
        bodyContent = {
            val onValueChange = remember(selectedState, onTextChanged) {
                { value: String ->
                    selectedState.value = getCardSelectState(value)
                    // Called after the card state has been updated, so the caller receives exactly
                    // the text that decided the state.
                    onTextChanged(value)
                }
            }
            ServiceSchedulingTextInputField(
                text = defaultText,
                hint = stringResource(R.string.mystar_leafpage_vehicleservice_us_provideanydetails),
                maxLength = TELL_US_MORE_MAX_CHARS,
                onTextChanged = onValueChange,
            )
        }
    )
}

/**
 * An empty string gives Enabled. Any other string, even a single space, gives Selected.
 */
private fun getCardSelectState(value: String) =
    if (value.isEmpty()) CardState.Enabled else CardState.Selected

@MyStarPreview
@Composable
private fun TellUsMoreCardPreview() {
    MBUiDesignTheme {
        // The preview feeds the edited text back in as defaultText, so the field follows this
        // local state.
        var text by remember { mutableStateOf("") }
        TellUsMoreLineItem(text) { text = it }
    }
}
