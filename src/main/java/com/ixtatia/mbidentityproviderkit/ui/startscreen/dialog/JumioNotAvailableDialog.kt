/*
 * Shows a two-choice dialog with its buttons stacked vertically. The positive button runs the
 * caller's accept action and the neutral skip button runs the reject action, so the caller decides
 * what each choice leads to. A private preview renders the dialog with no-op actions.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.ui.dialog.DialogAction
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.Orientation

@Composable
fun ShowJumioNotAvailableDialog(
    onAcceptDealerSearch: DialogAction,
    onRejectDealerSearch: DialogAction,
) {
    MBDialogBuilder({})
        .setButtonOrientation(Orientation.VERTICAL)
        .setTitle(stringResource(R.string.verification_state_selection_title))
        .setMessage(stringResource(R.string.verification_error_feature_toggles))
        .addNeutralButton(text = stringResource(R.string.verification_info_skip_button)) {
            // Skipping is handled as rejecting the dealer search; the dialog runs no other logic
            // on this path.
            onRejectDealerSearch.execute()
        }
        .setPositiveButton(text = stringResource(R.string.dealer_search_hint)) {
            onAcceptDealerSearch.execute()
        }
        .Show()
}

@Composable
@Preview
private fun ShowJumioNotAvailableDialogPreview() {
    // The theme wrapper gives the preview design-system styling, and the empty actions make button
    // taps do nothing.
    MBUiDesignTheme {
        ShowJumioNotAvailableDialog(
            onRejectDealerSearch = DialogAction {},
            onAcceptDealerSearch = DialogAction {},
        )
    }
}
