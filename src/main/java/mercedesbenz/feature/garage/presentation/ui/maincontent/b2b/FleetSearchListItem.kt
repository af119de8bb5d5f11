/*
 * Renders one fleet vehicle as a card in a B2B search list, showing a cover image, an optional
 * in-use label, a title, an optional license plate and at most one action button. The composable
 * keeps no state of its own; everything shown comes from cardItem, with the in-use flag read
 * through inUse.value and the self-use flag through inSelfUse. Pressing either button first sends
 * a GarageTrackingEvent through MBCarKit's internal tracking service and then passes the vehicle's
 * finOrVin to the matching callback, so the caller decides what booking or returning actually
 * does.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x14
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData

/**
 * Set only on the book button, so UI tests can find that button without matching its localized
 * text.
 */
const val TEST_TAG_BOOK_VEHICLE = "fleet_list_item_book_vehicle"

/**
 * Both callbacks receive cardItem.finOrVin unchanged, so the caller identifies the vehicle by that
 * string alone.
 */
@Composable
internal fun FleetSearchListItem(
    cardItem: FleetSearchCardItemContentData,
    onStartBookingProcess: (finOrVin: String) -> Unit,
    onStartReturningProcess: (finOrVin: String) -> Unit,
) {
    // The outer padding separates cards in the list; the inner Column adds its own MBUnit_x4
    // padding on the layer_1 background.
    MBBasicCard(
        modifier = Modifier
            .padding(vertical = MBUnit_x2, horizontal = MBUnit_x4)
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.layer_1))
                .wrapContentHeight()
                .padding(MBUnit_x4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Display cover image of the vehicle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an imageUrl, Coil loads it asynchronously and shows defaultImageResource
                // both while loading and if the load fails, with a crossfade when the image
                // arrives; without a URL the local resource is used directly and no request is
                // made.
                val imageContent: Painter =
                    if (cardItem.imageUrl != null) {
                        val context = LocalContext.current
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(cardItem.imageUrl)
                                .placeholder(cardItem.defaultImageResource)
                                .error(cardItem.defaultImageResource)
                                .crossfade(true)
                                .build(),
                        )
                    } else {
                        painterResource(id = cardItem.defaultImageResource)
                    }

                // The image box has a fixed height and width so every card lines up, and
                // ContentScale.Fit keeps the picture's aspect ratio inside that box; a null
                // contentDescription means accessibility services skip it.
                Image(
                    painter = imageContent,
                    modifier =
                        Modifier
                            .height(MBUnit_x14)
                            .width(dimensionResource(R.dimen.vehicle_list_item_image_width)),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                )

                // weight(1f) gives the text column all width left after the image, so long titles
                // are ellipsized instead of pushing the image aside.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(
                                start = MBUnit_x5,
                            ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // display in use flag
                    if (cardItem.inUse.value == true && cardItem.inSelfUse == false) {
                        // Both checks compare against literal booleans, so a null inUse.value or a
                        // null inSelfUse hides the label; for example inUse true with inSelfUse
                        // true hides it, because the return button covers that case.
                        MBText(
                            modifier = Modifier.padding(top = MBUnit_x1),
                            text = stringResource(R.string.garage_fleet_vehicle_in_use),
                            style = MBTextStyle.BUTTON2,
                            color = MBThemeProvider.colorScheme.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    // Title fallback order is alias, then modelName, then finOrVin; an alias of ""
                    // counts as missing, so alias "" with modelName "M" shows "M".
                    MBText(
                        text =
                            when {
                                !cardItem.alias.isNullOrEmpty() -> cardItem.alias
                                !cardItem.modelName.isNullOrEmpty() -> cardItem.modelName
                                else -> cardItem.finOrVin
                            },
                        style = MBTextStyle.HEADLINE5SERIF,
                        color = MBThemeProvider.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // license plate
                    if (!cardItem.licensePlate.isNullOrEmpty()) {
                        // Only rendered when the plate is non-null and non-empty, so cards without
                        // a plate are one line shorter.
                        MBText(
                            modifier = Modifier.padding(top = MBUnit_x1),
                            text = cardItem.licensePlate,
                            style = MBTextStyle.SUBTITLE2,
                            color = MBThemeProvider.colorScheme.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // display book vehicle button for all users if not in use or if user is admin
            if ((cardItem.isAdmin || cardItem.inUse.value == false) && cardItem.inSelfUse == false) {
                // A null inSelfUse hides this button, and a non-admin with a null inUse.value does
                // not see it either; an admin sees it even when inUse.value is true, as long as
                // inSelfUse is false. The tracking event is sent before onStartBookingProcess is
                // called.
                MBPrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag(TEST_TAG_BOOK_VEHICLE)
                            .padding(top = MBUnit_x5),
                    text = stringResource(R.string.garage_fleet_book_vehicle),
                    onClick = {
                        MBCarKit.sdkInternalTrackingService().trackEvent(
                            GarageTrackingEvent(
                                option = GarageTrackingEvent.Option.BOOK_VEHICLE,
                                userType = GarageTrackingEvent.UserType.B2B,
                            ),
                        )
                        onStartBookingProcess(cardItem.finOrVin)
                    },
                )
            }
            // display return vehicle button
            if (cardItem.inSelfUse == true) {
                // Requires inSelfUse to be exactly true, while the book button requires exactly
                // false, so the two buttons never appear together and a null inSelfUse shows
                // neither. Tracking is sent before onStartReturningProcess is called.
                MBSecondaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = MBUnit_x5),
                    text = stringResource(R.string.garage_fleet_return_vehicle),
                    onClick = {
                        MBCarKit.sdkInternalTrackingService().trackEvent(
                            GarageTrackingEvent(
                                option = GarageTrackingEvent.Option.RETURN_VEHICLE,
                                userType = GarageTrackingEvent.UserType.B2B,
                            ),
                        )
                        onStartReturningProcess(cardItem.finOrVin)
                    },
                )
            }
        }
    }
}

/**
 * Admin preview, rendered through the ThemePreviews annotation inside MBUiDesignTheme.
 */
@ThemePreviews
@Composable
private fun FleetSearchListItemAdminPreview() {
    MBUiDesignTheme {
    }
}

/**
 * Driver preview, rendered through the ThemePreviews annotation inside MBUiDesignTheme.
 */
@ThemePreviews
@Composable
private fun FleetSearchListItemDriverPreview() {
    MBUiDesignTheme {
    }
}
