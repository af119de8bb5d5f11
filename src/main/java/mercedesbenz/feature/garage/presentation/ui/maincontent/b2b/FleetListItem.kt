/*
 * Draws one clickable card in the garage's fleet list, showing a fleet's image, its name and a
 * forward arrow. The card looks up its fleet in the shared GarageState by id and uses the list
 * size to decide its bottom spacing. A tap sends a tracking event first and then navigates to the
 * fleet search screen for that fleet. A preview renders the card with a one-fleet state.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.destinations.FleetSearchScreenDestination
import mercedesbenz.feature.garage.destinations.GarageScreenDestination
import mercedesbenz.feature.garage.presentation.data.FleetCardItemContentData
import mercedesbenz.feature.garage.presentation.ui.GarageState

/**
 * Prefix for the card's test tag; the item index is appended, so the first card is tagged
 * "fleet_list_item_0".
 */
const val TEST_TAG_FLEET_LIST_ITEM = "fleet_list_item_"

@Composable
fun FleetListItem(
    index: Int,
    state: GarageState,
    cardItem: FleetCardItemContentData,
    destinationNavigator: DestinationsNavigator,
) {
    // first throws NoSuchElementException when no fleet in state.fleets has this card's fleetId,
    // so callers must pass a card taken from the same state.
    val selectedFleet = state.fleets.first {
        it.fleet.fleetId == cardItem.fleet.fleetId
    }

    //add padding to last item
    val bottomPadding =
        if (index == state.fleets.size - 1) {
            // Only the last index gets the extra padding, so the end of the list can scroll clear
            // of whatever sits below it; with 3 fleets only index 2 matches (3 - 1).
            dimensionResource(R.dimen.vehicle_list_last_item_bottom_padding)
        } else {
            MBUnit_x0
        }

    // Start, end and top padding are fixed, while the bottom value comes from bottomPadding above,
    // so only the last card differs.
    MBBasicCard(
        modifier = Modifier
            .testTag(TEST_TAG_FLEET_LIST_ITEM + index)
            .padding(
                end = MBUnit_x4,
                top = MBUnit_x4,
                start = MBUnit_x4,
                bottom = bottomPadding
            )
            .fillMaxWidth(),
        onClick = {
            MBCarKit.sdkInternalTrackingService().trackEvent(
                GarageTrackingEvent(
                    option = GarageTrackingEvent.Option.SELECT_FLEET_B2B,
                    userType = GarageTrackingEvent.UserType.B2B
                )
            )
            destinationNavigator.navigate(FleetSearchScreenDestination(selectedFleet.fleet)) {
                // popUpTo removes destinations above the garage screen from the back stack, while
                // the garage screen itself stays (not inclusive), so Back from the search screen
                // returns to the garage.
                popUpTo(GarageScreenDestination)
            }
        }
    ) {
        // The image has a fixed width and the Column below is weighted, so the text area takes
        // whatever width is left.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(id = R.color.layer_2))
                .padding(MBUnit_x3),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Crop fills the fixed height and width without distortion by trimming the image
            // edges.
            Image(
                painter = painterResource(id = cardItem.defaultImageResource),
                contentDescription = stringResource(R.string.general_continue),
                modifier = Modifier
                    .height(dimensionResource(R.dimen.fleet_list_item_image_height))
                    .width(dimensionResource(R.dimen.vehicle_list_item_image_width)),
                contentScale = ContentScale.Crop
            )

            // weight(1.0f) only works inside a Row scope, which is why it is applied here and not
            // on the outer card.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = MBUnit_x5),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // SpaceBetween pushes the arrow to the right edge, and Top alignment keeps it
                // level with the first line of a wrapped name.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted name leaves the arrow its full size; longer names wrap to at
                    // most three lines and end with an ellipsis.
                    MBText(
                        text = cardItem.fleet.fleetName,
                        style = MBTextStyle.HEADLINE5SERIF,
                        modifier = Modifier.weight(1.0f),
                        color = MBThemeProvider.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )

                    // The auto-mirrored icon flips in right-to-left layouts and is tinted with the
                    // theme's contrast colour.
                    Image(
                        imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                        contentDescription = stringResource(R.string.service_summary_vehicle_pairing_group_title),
                        modifier = Modifier.size(MBUnit_x6),
                        colorFilter = ColorFilter.tint(
                            MBThemeProvider.colorScheme.contrast
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Preview of a single card wired to EmptyDestinationsNavigator, so taps in the preview do not
 * navigate.
 */
@ThemePreviews
@Composable
private fun FleetListItemPreview() {
    // The fleet uses id "1" and empty lists, which is enough for the lookup and the name text.
    val fleetCardItem = FleetCardItemContentData(
        fleet = Fleet(1, "No fleet test account! I protest in my own ways!", emptyList(), "", null, emptyList(), "1", emptyList())
    )

    MBUiDesignTheme {
        // The state holds the same card item, so the lookup finds a match, and index 1 is not the
        // last index (0), so the bottom padding here is zero.
        FleetListItem(
            index = 1,
            state = GarageState(fleets = listOf(fleetCardItem)),
            cardItem = fleetCardItem,
            destinationNavigator = EmptyDestinationsNavigator
        )
    }
}
