/*
 * Shows a confirmation dialog with a caller-supplied message, a yes button and a cancel button
 * whose labels come from string resources; a preview renders it in the design-kit theme.
 */
package mercedes.privacycenter.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedes.privacycenter.R

@Composable
fun DeleteDialog(
    revocationDescription: String,
    onOkClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss serves both as the builder's dismiss handler and as the cancel action, so closing
    // and cancelling reach the same callback.
    MBDialogBuilder(onDismiss)
        .setMessage(message = revocationDescription)
        .setPositiveButton(
            text = stringResource(R.string.general_yes),
            onClick = { onOkClicked() }
        )
        .setNegativeButton(
            text = stringResource(R.string.general_cancel),
            onClick = { onDismiss() }
        )
        .Show()
}

@Preview
@Composable
private fun LegalDialogPreview() {
    MBUiDesignTheme {
        DeleteDialog(
            revocationDescription = "Sind sie sicher?",
            onOkClicked = { },
            onDismiss = { },
        )
    }
}
