/*
 * Shows a design-kit dialog reporting a general error, with a refresh button that calls
 * onUpdateClicked and a cancel button that calls onDismiss.
 */
package mercedes.privacycenter.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedes.privacycenter.R

@Composable
fun UpdateDialog(
    onDismiss: () -> Unit,
    onUpdateClicked: () -> Unit,
) {
    // onDismiss goes to the builder and to the cancel button alike, so cancelling and dismissing
    // run the same callback.
    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(R.string.general_error_title))
        .setMessage(stringResource(R.string.general_error_msg))
        .setPositiveButton(
            text = stringResource(R.string.refresh),
            onClick = { onUpdateClicked() },
        )
        .setNegativeButton(
            text = stringResource(R.string.general_cancel),
            onClick = { onDismiss() },
        )
        .Show()
}

@Composable
@Preview
private fun LegalDialogPreview() {
    // Empty callbacks are enough here, since the preview only renders the themed dialog.
    MBUiDesignTheme {
        UpdateDialog(
            onDismiss = {},
            onUpdateClicked = {},
        )
    }
}
