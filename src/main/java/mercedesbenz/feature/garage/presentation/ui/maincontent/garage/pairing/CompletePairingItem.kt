/*
 * Draws a card telling the user that a vehicle pairing is incomplete. The card stacks a critical
 * status tag, a title, a description, a primary button to continue pairing and a text button for
 * help. It holds no state of its own, and each button only calls one of the two callbacks it is
 * given, so the caller decides what continuing or getting help does. A private preview renders the
 * card inside the design theme with empty callbacks.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.pairing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.tags.TagSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

/**
 * Callers must pass both lambdas, and each runs on every tap of its button, since nothing here
 * blocks repeated taps.
 */
@Composable
fun CompletePairingItem(
    onContinuePairingProcess: () -> Unit,
    onGetHelp: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the card spans the available width minus MBUnit_x4 on
    // each side instead of being widened past it.
    MBBasicCard(
        modifier = Modifier
            .padding(MBUnit_x4)
            .fillMaxWidth()
    ) {
        // The background is applied before the padding, so the layer_1 color also fills the padded
        // inset around the content.
        Box(
            modifier = Modifier
                .background(colorResource(R.color.layer_1))
                .padding(
                    horizontal = MBUnit_x4,
                    vertical = MBUnit_x2_5
                )
        ) {
            // This vertical padding adds to the Box's own MBUnit_x2_5, so the content sits two
            // MBUnit_x2_5 steps in from the card's top and bottom edges.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    vertical = MBUnit_x2_5
                )
            ) {
                // The row fills the width and uses Arrangement.End, which pushes the single tag to
                // the right edge, held MBUnit_x2 in from each side.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MBUnit_x2)
                ) {
                    // The CRITICAL type gives the tag its status styling, and its bottom padding
                    // is the only gap between the tag and the title row.
                    MBTag(
                        text = stringResource(R.string.garage_vehicle_assignment_incomplete),
                        type = StatusType.CRITICAL,
                        size = TagSize.INLINE,
                        modifier = Modifier.padding(
                            bottom = MBUnit_x2
                        )
                    )
                }
                // The row has a single child, so SpaceBetween leaves the title at the start edge,
                // as Start would.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    MBText(
                        text = stringResource(R.string.garage_vehicle_continue_pairing),
                        style = MBTextStyle.SUBTITLE1,
                        color = MBThemeProvider.colorScheme.textPrimary
                    )
                }

                Spacer(modifier = Modifier.height(MBUnit_x2))
                // The end padding of MBUnit_x6 narrows the description's width, so its text wraps
                // before it reaches the card's right side.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(end = MBUnit_x6)
                        .fillMaxWidth()
                ) {
                    MBText(
                        text = stringResource(R.string.garage_vehicle_incomplete_assignment_description),
                        style = MBTextStyle.BODY,
                        color = MBThemeProvider.colorScheme.textPrimary
                    )
                }

                // This small spacer works together with the button's top padding of MBUnit_x4 to
                // set the full gap above the button.
                Spacer(modifier = Modifier.height(MBUnit_x0_5))
                // The icon's content description repeats the button label, so accessibility
                // services read the same text for the icon.
                MBPrimaryButton(
                    text = stringResource(R.string.vehicle_assignment_continue_button),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MBUnit_x4
                        ),
                    icon =
                        MBIconDefaults.iconResource(
                            id = R.drawable.ic_vehicle_front,
                            contentDescription = stringResource(R.string.vehicle_assignment_continue_button)
                        ),
                    onClick = { onContinuePairingProcess() }
                )
                // The default button style is copied with only minHeight changed to MBUnit_x5, so
                // all its other values stay as they are.
                MBPrimaryTextButton(
                    text = stringResource(R.string.garage_vehicle_details_incomplete_assignment_help_button),
                    style = MBCommonButtonStyle().copy(
                        minHeight = MBUnit_x5
                    ),
                    icon =
                        MBIconDefaults.iconResource(
                            id = R.drawable.ic_help_filled_vector,
                            contentDescription = stringResource(R.string.garage_vehicle_details_incomplete_assignment_help_button)
                        ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MBUnit_x2
                        ),
                    onClick = { onGetHelp() }
                )
            }
        }
    }
}

/**
 * The preview annotation renders this composable in the IDE preview and is not part of the running
 * screen.
 */
@ThemePreviews
@Composable
private fun CompletePairingItemPreview() {
    MBUiDesignTheme {
        // The empty callbacks make taps in the preview do nothing.
        CompletePairingItem(
            onContinuePairingProcess = {},
            onGetHelp = {}
        )
    }
}
