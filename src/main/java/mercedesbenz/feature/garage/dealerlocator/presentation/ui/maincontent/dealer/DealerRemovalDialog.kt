/*
 * Shows a confirmation dialog for removing a dealer and reports the user's answer through one
 * callback. The dialog is assembled by chaining builder calls: title, two buttons and a custom
 * body, then `Show()` renders it. The caller owns the in-progress flag. While it is true, both
 * buttons are disabled and the description is swapped for a loading spinner, so the user cannot
 * answer a second time.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * The composable keeps no state of its own and only reflects `showDealerRemovalInProgress`. The
 * confirm button passes true to `onFinishDealerRemoval` and the "no" button passes false.
 */
@Composable
internal fun DealerRemovalDialog(
    dealerName: String,
    showDealerRemovalInProgress: Boolean,
    onFinishDealerRemoval: (confirmed: Boolean) -> Unit,
) {
    // Dismissing the dialog from outside does nothing; only the buttons close it
    MBDialogBuilder({})
        .setTitle(stringResource(R.string.dealer_locator_details_deletion_dialog_title))
        .setNegativeButton(text = stringResource(R.string.general_no), enabled = !showDealerRemovalInProgress, onClick = { onFinishDealerRemoval(false) })
        .setPositiveButton(
            text = stringResource(R.string.dealer_locator_details_deletion_dialog_confirm_action),
            enabled = !showDealerRemovalInProgress,
            onClick = { onFinishDealerRemoval(true) }
        )
        .inflateLayoutBelowMessage {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MBUnit_x4, MBUnit_x5),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // `dealerName` is passed as the format argument of the description string
                // resource, so "Example Dealer" appears inside the sentence.
                if (!showDealerRemovalInProgress) {
                    MBTextView(
                        text = stringResource(R.string.dealer_locator_details_deletion_dialog_description, dealerName),
                        style = MBTextStyle.BODY,
                        color = MBThemeProvider.colorScheme.textPrimary,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // The spinner takes the same centred, padded column slot that the description
                    // text used.
                    MBLoadingSpinner(size = MBLoadingSpinnerSize.Large)
                }
            }
        }
        .Show()
}

/**
 * The preview covers only the idle state, with text shown and buttons enabled.
 */
@ThemePreviews
@Composable
private fun DealerRemovalDialogPreview() {
    MBUiDesignTheme {
        DealerRemovalDialog(
            dealerName = "Example Dealer",
            showDealerRemovalInProgress = false,
            onFinishDealerRemoval = {}
        )
    }
}
