/*
 * Renders one vehicle as a tappable card in the garage list, showing an image, fleet name, model
 * and licence plate. Which buttons appear depends on the card's pending-assignment flag, its
 * trust-level flag and whether it has a fleet. Tapping the card records a tracking event and opens
 * the vehicle detail screen. Selecting, continuing pairing and returning are handed to the
 * callbacks the caller passes in, each keyed by the card's finOrVin. A preview composable at the
 * end renders two sample cards.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x14
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.tags.TagSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.garage.GarageTrackingEvent.Option
import mercedesbenz.feature.common.garage.GarageTrackingEvent.UserType
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.destinations.GarageScreenDestination
import mercedesbenz.feature.garage.destinations.VehicleDetailScreenDestination
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.ui.GarageState
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.assignment.PendingAssignmentItem
import mercedesbenz.feature.garage.utils.PreviewContentCreator

/**
 * Draws one card of the unselected-vehicle list. The state parameter is only read to find the list
 * size for the bottom-padding decision. Navigation and tracking happen directly inside click
 * handlers, while the other actions go through the callbacks.
 */
@Composable
internal fun VehicleListItem(
    index: Int,
    state: GarageState,
    cardItem: CardItemContentData,
    destinationNavigator: DestinationsNavigator,
    onSetToActive: (String) -> Unit,
    onContinuePairingProcess: (String) -> Unit,
    onStartReturningProcess: ((FleetVehicleAuthorization) -> Unit)? = null,
    hasNoBottomPadding: Boolean = true
) {
    // With the default hasNoBottomPadding = true, every card gets zero bottom padding. Otherwise
    // only the final item gets the extra dimension, so the list can end with space below it.
    val bottomPadding: Dp = if (hasNoBottomPadding) {
        MBUnit_x0
    } else {
        // For example, with three unselected vehicles only index 2 matches. If the list is empty,
        // size - 1 is -1, so no index matches and the padding stays zero.
        if (index == state.unselectedVehicles.size - 1) {
            dimensionResource(R.dimen.vehicle_list_last_item_bottom_padding)
        } else {
            MBUnit_x0
        }
    }

    // A tap anywhere on the card reports SHOW_VEHICLE_DETAILS, tagged B2B when the card has a
    // fleet and B2C otherwise. It then navigates to the detail screen with the vehicle's finOrVin,
    // plate text and false as the third argument.
    MBBasicCard(
        Modifier
            .padding(
                start = MBUnit_x4,
                top = MBUnit_x4,
                end = MBUnit_x4,
                bottom = bottomPadding
            )
            .fillMaxWidth(),
        onClick = {
            val garageTrackingType =
                if (cardItem.fleet == null) UserType.B2C else UserType.B2B
            MBCarKit.sdkInternalTrackingService()
                .trackEvent(
                    GarageTrackingEvent(
                        Option.SHOW_VEHICLE_DETAILS,
                        garageTrackingType
                    )
                )
            destinationNavigator.navigate(
                VehicleDetailScreenDestination.invoke(
                    cardItem.finOrVin,
                    cardItem.licensePlate.text,
                    false
                )
            ) {
                // Entries above the garage destination are popped before the detail screen is
                // pushed. Repeated taps therefore do not stack several detail screens on top of
                // the garage.
                popUpTo(GarageScreenDestination)
            }
        }
    ) {
        // The pending flag decides the content padding and dimming here. It also decides, below,
        // whether the action buttons or the PendingAssignmentItem appear.
        val isPending = cardItem.isPendingAssignment
        Column(
            Modifier
                .wrapContentHeight()
                .let { modifier ->
                    if (isPending) {
                        // Pending cards leave out bottom padding because the PendingAssignmentItem
                        // added after this column brings its own bottom padding. At alpha 0.5, the
                        // vehicle details look inactive.
                        modifier
                            .padding(
                                start = MBUnit_x4,
                                top = MBUnit_x4,
                                end = MBUnit_x4
                            )
                            .alpha(0.5f)
                    } else {
                        modifier.padding(MBUnit_x4)
                    }
                }
        ) {
            // The critical "assignment incomplete" tag appears only for a vehicle that is not
            // pending and whose trust level is insufficient. This is the same case in which the
            // continue-pairing button replaces the select button.
            if (!cardItem.isTrustLevelSufficient && !cardItem.isPendingAssignment) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MBUnit_x2),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    MBTag(
                        modifier = Modifier.padding(bottom = MBUnit_x2),
                        text = stringResource(id = R.string.garage_vehicle_assignment_incomplete),
                        type = StatusType.CRITICAL,
                        size = TagSize.INLINE,
                    )
                }
            }

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = MBUnit_x5),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The default resource image is used when the card has no image bytes or they cannot be decoded.
                val vehicleImage: Painter = cardItem.image?.let { imageData ->
                    val bitmap = BitmapFactory.decodeByteArray(
                        imageData,
                        0,
                        imageData.size
                    )
                    bitmap?.let { BitmapPainter(it.asImageBitmap()) }
                } ?: painterResource(id = cardItem.defaultImageResource)
                // The image is held to a fixed height and a width taken from a dimension resource.
                // ContentScale.Fit scales it to fit inside that box without cropping.
                Image(
                    painter = vehicleImage,
                    contentDescription = stringResource(id = R.string.general_continue),
                    modifier = Modifier
                        .height(MBUnit_x14)
                        .width(dimensionResource(R.dimen.vehicle_list_item_image_width)),
                    contentScale = ContentScale.Fit
                )
                // weight(1f) gives the text column all the width the fixed-size image leaves. This
                // lets long model names wrap or ellipsize instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = MBUnit_x5),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fleet name line is left out entirely when there is no fleet or its name
                    // is null or empty. The fallback to "" below only satisfies the non-null
                    // parameter, since that branch never runs with a missing name.
                    if (!cardItem.fleet?.fleetName.isNullOrEmpty())
                        MBText(
                            text = cardItem.fleet?.fleetName ?: "",
                            style = MBTextStyle.BUTTON2,
                            color = MBThemeProvider.colorScheme.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    // SpaceBetween with a weighted model text keeps the arrow at the far end of
                    // the row. It stays aligned with the first line of the model because of
                    // Alignment.Top.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null or empty model shows the "no valid model" string instead. Up to
                        // two lines are allowed before an ellipsis, as the long model name in the
                        // preview shows.
                        MBText(
                            text = cardItem.model.takeIf { !it.isNullOrEmpty() } ?: stringResource(
                                id = R.string.selector_no_valid_model
                            ),
                            style = MBTextStyle.HEADLINE5SERIF,
                            modifier = Modifier.weight(1f),
                            color = MBThemeProvider.colorScheme.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // The arrow only hints that the card is tappable. It has no click handler
                        // of its own, so taps on it reach the card's onClick.
                        Image(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = stringResource(id = R.string.service_summary_vehicle_pairing_group_title),
                            modifier = Modifier.size(MBUnit_x6),
                            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
                        )
                    }
                    // An empty or null plate text falls back to the "no valid plate" string on a
                    // single line. The navigation call above still passes the raw plate text.
                    MBText(
                        text = cardItem.licensePlate.text.takeIf { !it.isNullOrEmpty() }
                            ?: stringResource(id = R.string.selector_no_valid_plate),
                        style = MBTextStyle.SUBTITLE2,
                        modifier = Modifier
                            .padding(top = MBUnit_x1),
                        color = MBThemeProvider.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Pending cards get no buttons at all. Their only extra content is the
            // PendingAssignmentItem added after this column.
            if (!cardItem.isPendingAssignment) {
                // When the trust level is insufficient, the vehicle cannot be selected yet. The
                // only action offered is resuming pairing for this finOrVin.
                if (!cardItem.isTrustLevelSufficient) {
                    MBPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.vehicle_assignment_continue_button),
                        icon = MBIconDefaults.iconResource(
                            R.drawable.ic_vehicle_front,
                            stringResource(R.string.vehicle_assignment_continue_button)
                        ),
                        onClick = {
                            onContinuePairingProcess(cardItem.finOrVin)
                        }
                    )
                } else {
                    // Selecting tracks SELECT_VEHICLE without a user type, unlike the other events
                    // here. It then asks the caller to make this finOrVin the active vehicle.
                    MBPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.garage_vehicle_list_select_vehicle_button),
                        onClick = {
                            MBCarKit.sdkInternalTrackingService()
                                .trackEvent(GarageTrackingEvent(Option.SELECT_VEHICLE))
                            onSetToActive(cardItem.finOrVin)
                        }
                    )
                    // The return button exists only for fleet vehicles that are selectable.
                    // Private vehicles get just the select button.
                    cardItem.fleet?.let { fleet ->
                        MBSecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = MBUnit_x3),
                            text = stringResource(id = R.string.garage_fleet_return_vehicle),
                            onClick = {
                                onStartReturningProcess?.let {
                                    // When no return callback was supplied, the button still shows
                                    // but a click does nothing, and no tracking event is sent.
                                    MBCarKit.sdkInternalTrackingService()
                                        .trackEvent(
                                            GarageTrackingEvent(
                                                Option.RETURN_VEHICLE,
                                                UserType.B2B
                                            )
                                        )
                                    // The fleet's company and fleet ids combine with this
                                    // vehicle's finOrVin into a RETURN authorization, which goes
                                    // to the caller.
                                    it(
                                        FleetVehicleAuthorization(
                                            fleet.companyId, fleet.fleetId,
                                            cardItem.finOrVin,
                                            FleetVehicleAuthorizationType.RETURN
                                        )
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
        // This sits inside the card, below the dimmed column. Because it is outside that column,
        // the alpha and padding applied there do not reach it.
        if (cardItem.isPendingAssignment) {
            PendingAssignmentItem(Modifier.padding(bottom = MBUnit_x4))
        }
    }
}

/**
 * Shows two cards under the design theme so the layout can be checked in the IDE's preview themes.
 */
@ThemePreviews
@Composable
private fun GarageListItemPreview() {
    val previewContentCreator = PreviewContentCreator(LocalContext.current)
    // Builds sample card data from an owner flag and image bytes made from a drawable. This means
    // the preview goes through the byte-decoding path rather than the default image resource.
    val cardItem = previewContentCreator.let { pcc ->
        pcc.createCardItemContentData(
            image = pcc.createImageByteArray(R.drawable.vehicle_image_g_class),
            isOwner = true
        )
    }
    MBUiDesignTheme {
        Column {
            // This uses the default hasNoBottomPadding = true, so bottom padding is zero and index
            // and state do not change the layout. A no-op navigator keeps card taps harmless.
            VehicleListItem(
                index = 0,
                state = GarageState(),
                cardItem = cardItem,
                destinationNavigator = EmptyDestinationsNavigator,
                onSetToActive = { },
                onContinuePairingProcess = { },

                )
            // This is the same card with a long model name, to show the two-line limit and
            // ellipsis next to the arrow icon.
            VehicleListItem(
                index = 0,
                state = GarageState(),
                cardItem = cardItem.copy(
                    model = "Example Motors EQS 580 4MATIC SUV"
                ),
                destinationNavigator = EmptyDestinationsNavigator,
                onSetToActive = { },
                onContinuePairingProcess = { },
            )
        }
    }
}
