/*
 * Shows a centered card telling the user that a fleet vehicle booking or return is in progress. A
 * single flag picks one of two title and message string pairs, and the layout is the same for
 * both. The card stacks a title, a divider, a large spinner and the message, and the preview
 * renders the booking variant inside the design theme.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * True selects the booking strings and false selects the returning strings; there is no third
 * state. It takes no callbacks and handles no dismissal, so the caller decides when to show or
 * remove it.
 */
@Composable
fun ProcessStatusDialog(isBooking: Boolean) {
    // Both texts are resolved with stringResource during composition, so they follow locale or
    // configuration changes without extra state.
    val title = when {
        isBooking -> stringResource(R.string.garage_fleet_vehicle_booking_in_progress_title)
        else -> stringResource(R.string.dialog_fleet_vehicle_returning_in_progress_title)
    }
    val description = when {
        isBooking -> stringResource(R.string.garage_fleet_vehicle_booking_in_progress_message)
        else -> stringResource(R.string.dialog_fleet_vehicle_returning_in_progress_message)
    }
    // The full-width Row with centered arrangement is what centers the fixed-width card
    // horizontally on screen.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The outer padding comes before the width, so the margin sits outside the card, and the
        // card's width comes from the mb_dialog_min_width dimension resource.
        MBBasicCard(
            modifier = Modifier
                .padding(
                    horizontal = MBUnit_x4,
                    vertical = MBUnit_x2,
                )
                .width(dimensionResource(R.dimen.mb_dialog_min_width)),
        ) {
            // Background is applied before padding, so the layer_1 colour also fills the padded
            // area around the content.
            Column(
                modifier = Modifier
                    .background(color = colorResource(R.color.layer_1))
                    .padding(
                        horizontal = MBUnit_x4,
                        vertical = MBUnit_x5,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                MBText(
                    text = title,
                    style = MBTextStyle.HEADLINE5SERIF,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                )
                MBDivider(
                    modifier = Modifier.padding(vertical = MBUnit_x4),
                    color = colorResource(R.color.grey_3_alpha),
                )
                // The spinner takes no progress value, so no completion amount is shown.
                MBSpinner(
                    modifier = Modifier
                        .padding(
                            top = MBUnit_x3,
                            bottom = MBUnit_x5,
                        ),
                    size = MBSpinnerSize.Large,
                )
                // The message is capped at three lines with an ellipsis, so longer translations
                // are truncated, while the title has no line limit.
                MBText(
                    text = description,
                    style = MBTextStyle.BODY,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,

                    )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun ProcessStatusDialogPreview() {
    MBUiDesignTheme {
        // Only the booking texts are previewed; passing false would show the returning texts.
        ProcessStatusDialog(
            isBooking = true,
        )
    }
}
