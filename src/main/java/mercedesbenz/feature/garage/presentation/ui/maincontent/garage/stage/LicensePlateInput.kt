/*
 * Renders a license plate text field that uppercases input, caps it at 19 characters and reports
 * edits and the Done action through the callbacks in LicensePlateState. The field's text and focus
 * flag are held in remembered local state. The focus flag picks the trailing icon and its click
 * behaviour: while focused the icon clears the field, and otherwise it requests focus. The Done
 * action clears focus and hides the keyboard before it passes on the trimmed text. The keyboard is
 * also hidden when the field leaves composition.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.LicensePlateState

@Composable
fun LicensePlateInput(state: LicensePlateState) {
    // The field is disabled only when both flags are true; for example, isUpdating = true with
    // isPendingAssignment = false still leaves it enabled.
    val isEnabled = !(state.isUpdating && state.isPendingAssignment)
    // Seeded once from state.text, with null becoming empty; since remember has no key, a later
    // change to state.text does not overwrite what the user has typed.
    var text by remember { mutableStateOf(TextFieldValue(state.text ?: "")) }
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    MBTextField(
        text = text.text,
        onValueChange = remember(state) {
            { newValue: String ->
                val uppercaseValue = newValue.uppercase()

                // An edit that would exceed 19 characters is dropped whole: pasting 20 characters
                // leaves the field unchanged and onTextChange is not called.
                if (uppercaseValue.length <= 19) {
                    val isEmpty = uppercaseValue.isEmpty()
                    val oldValue = text.text
                    // Reports the value from before this edit, since text is overwritten only
                    // afterwards. An empty field is reported as an empty string.
                    state.onTextChange(
                        oldValue,
                        uppercaseValue.takeIf { !isEmpty }.orEmpty()
                    )
                    // The stored value is the uppercased one, so typing "ab" shows and later
                    // submits "AB".
                    text = TextFieldValue(uppercaseValue)
                }
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MBUnit_x4)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> isFocused = focusState.isFocused },
        isEnabled = isEnabled,
        properties = MBTextFieldDefaults.textProperties(
            supportingText = stringResource(R.string.vehicle_information_license_plate),
        ),
        behavior = MBTextFieldDefaults.textFieldBehavior(
            false,
            !isEnabled,
            VisualTransformation.None,
            KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            KeyboardActions(
                onDone = remember(state, focusManager, keyboardController) {
                    {
                        // Clearing focus makes onFocusChanged set isFocused to false, which
                        // switches the trailing icon back to the edit icon.
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        // Only the reported value is trimmed; the text held in the field keeps any
                        // leading or trailing spaces.
                        state.onDoneActionClicked(text.text.trim())
                    }
                },
            ),
            true,
            1
        ),
        iconProperties = MBTextFieldDefaults.iconProperties(
            trailingIconType = IconType.CUSTOM,
            trailingIcon = MBIconDefaults.iconResource(
                if (isFocused) R.drawable.ic_cancel_filled else R.drawable.ic_edit,
                stringResource(R.string.service_summary_vehicle_pairing_group_title)
            ),
            trailingIconClick = remember(state, isEnabled) {
                {
                    // While focused, the icon acts as a clear button; it reports the previous text
                    // together with an empty string, just as a typed deletion would.
                    if (isFocused) {
                        val oldValue = text.text
                        text = TextFieldValue("")
                        state.onTextChange(
                            oldValue,
                            ""
                        )
                    } else if (isEnabled) {
                        // When the field is unfocused, a tap on the icon focuses it, but only if
                        // it is enabled; on a disabled field the tap does nothing.
                        focusRequester.requestFocus()
                    }
                }
            },
        ),
    )

    // The Unit key means this effect starts once per entry into composition, and its dispose step
    // runs only when the field is removed.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }
}

/**
 * Preview with a fixed plate, both flags false so the field is enabled, and callbacks that do
 * nothing.
 */
@ThemePreviews
@Composable
private fun LicensePlateInputPreview() {
    MBUiDesignTheme {
        LicensePlateInput(
            state = LicensePlateState(
                text = "AB 1234",
                isUpdating = false,
                isPendingAssignment = false,
                onTextChange = { _, _ -> },
                onDoneActionClicked = {}
            )
        )
    }
}
