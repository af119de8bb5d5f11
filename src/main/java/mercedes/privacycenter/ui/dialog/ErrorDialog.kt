/*
 * Shows a generic error dialog whose title, message and OK button label all come from string
 * resources; a preview renders it in the design-kit theme.
 */
package mercedes.privacycenter.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedes.privacycenter.R

@Composable
fun ErrorDialog(
    onOkClicked: () -> Unit,
) {
    // The dismiss handler passed to the builder does nothing, so onOkClicked is the only callback
    // the caller receives.
    MBDialogBuilder {
        /* not cancellable! */
    }
        .setTitle(stringResource(R.string.general_error_title))
        .setMessage(stringResource(R.string.general_error_msg))
        .setPositiveButton(
            text = stringResource(R.string.general_ok),
            onClick = { onOkClicked() }
        )
        .Show()
}

@Preview
@Composable
private fun LegalDialogPreview() {
    MBUiDesignTheme {
        ErrorDialog(onOkClicked = { })
    }
}
