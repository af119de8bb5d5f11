/*
 * Shows the plate in a text field and passes every edit straight to onLicensePlateChanged without
 * keeping any state of its own. The caller must pass the new text back in as licensePlate for the
 * field to change; a null plate shows as empty.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.preservice

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

/**
 * The vehicle's license plate as an editable field; the keyboard's done action saves it.
 */
@Composable
fun LicensePlate(
    licensePlate: String?,
    onLicensePlateChanged: (String) -> Unit,
    enabled: Boolean,
    onSaved: () -> Unit
) {
    // The done action calls onSaved with no text, so the caller saves the value it last received.
    MBTextField(
        text = licensePlate.orEmpty(),
        onValueChange = onLicensePlateChanged,
        isEnabled = enabled,
        behavior = MBTextFieldDefaults.textFieldBehavior(
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSaved() })
        )
    )
}
