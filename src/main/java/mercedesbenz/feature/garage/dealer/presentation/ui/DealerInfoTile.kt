/*
 * Renders a dealer card in Compose with a title row, an optional divider, the dealer's name and
 * address, optional opening hours, and call and route buttons. DealerInfoTile reads the context
 * and the garage navigator from composition locals and passes its flags down to private row
 * composables. Each row picks its layout from isClickable and showDivider. The pair showDivider
 * true and isClickable false marks an edit layout: the top row gets an edit link, and the chevron
 * moves down to a bolder name row. The buttons report tracking events through MBCarKit and then
 * launch dialer or map intents.
 */
package mercedesbenz.feature.garage.dealer.presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerContentItemData
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

/**
 * The call and route buttons in DealerInfoContactRow carry these tags, so any lookup by these
 * strings has to change together with them.
 */
const val TEST_TAG_DEALER_CALL_ACTION = "DealerCallAction"
const val TEST_TAG_DEALER_ROUTE_ACTION = "DealerRouteAction"

/**
 * This Tile is used to display the dealer information.
 * The Data is wrapped so we can reuse the UI.
 */
@Composable
internal fun DealerInfoTile(
    data: DealerContentItemData,
    isClickable: Boolean = false,
    isSalesPartner: Boolean = false,
    searchQuery: String? = null,
    showDivider: Boolean = false,
    isEditEnabled: Boolean = true
) {
    // The context is read once here and passed down to the contact row, where it launches the dial
    // and map intents.
    val context = LocalContext.current
    val garageNavigator = LocalNavigation.current.garageNavigator

    // Turn the modifier into a clickable one when the tile is clickable and an onClick method is provided
    val onClick = data.onClick
    // Both conditions are required. A clickable tile whose data has a null onClick keeps the plain
    // Modifier and does not react to taps at all.
    val clickable = if (isClickable && onClick != null) {
        // Keying remember on onClick and the navigator keeps the same lambda across
        // recompositions. A new callback or navigator produces a new lambda, so a stale navigator
        // is never called.
        val click = remember(onClick, garageNavigator) { { onClick(garageNavigator) } }
        Modifier.clickable(onClick = click)
    } else {
        Modifier
    }

    // Padding comes after clickable in the chain, so the tap area also covers the vertical padding
    // around the content.
    Column(
        modifier = clickable.padding(vertical = MBUnit_x2_5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DealerInfoTopRow(data, isClickable, searchQuery, showDivider, isEditEnabled)

        // The divider appears only in the edit layout. For example, showDivider=true with
        // isClickable=true shows no divider here and no edit link or chevron in the top row,
        // because neither branch there matches.
        if (showDivider && !isClickable) MBDivider(
            modifier = Modifier.padding(vertical = MBUnit_x2_5),
            color = MBThemeProvider.colorScheme.grey3
        )
        Spacer(Modifier.height(MBUnit_x0_5))

        DealerInfoNameRow(data, isClickable, showDivider)
        DealerInfoAddressRow(data)
        // The row is skipped when openingHoursState is null, so the tile gets no empty line for
        // missing hours.
        if (data.openingHoursState != null) DealerInfoOpeningHoursRow(data)
        // isClickable fills the trackingEnabled parameter. Call taps are therefore tracked only on
        // clickable tiles, while route taps are always tracked.
        DealerInfoContactRow(data, context, isSalesPartner, isClickable)
    }
}


@Composable
private fun DealerInfoTopRow(
    data: DealerContentItemData,
    isClickable: Boolean = false,
    searchQuery: String? = null,
    showDivider: Boolean = false,
    isEditEnabled: Boolean = true
) {
    // The navigator is read from the composition local again here instead of being passed in from
    // DealerInfoTile.
    val garageNavigator = LocalNavigation.current.garageNavigator

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the trailing edit link or chevron,
        // so those keep their size. Long titles are cut with an ellipsis after two lines.
        MBText(
            text = data.tileTitle,
            style = MBTextStyle.SUBTITLE1,
            modifier = Modifier
                .weight(1f),
            color = MBThemeProvider.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // There are three outcomes. The edit layout with editing enabled shows the edit link. The
        // edit layout with editing disabled shows only the title. Without a divider, the chevron
        // appears when data.onClick is set.
        if (showDivider && !isClickable && isEditEnabled) {
            MBSpacer(MBUnit_x2)
            // Keyed on the navigator and searchQuery, so a changed query rebuilds the lambda and
            // opens the search with the current text.
            val onClick = remember(garageNavigator, searchQuery) {
                {
                    garageNavigator.openDealerSearchActivity(null, searchQuery)
                }
            }

            MBText(
                text = stringResource(R.string.garage_vehicle_details_dealer_edit),
                style = MBTextStyle.SUBTITLE1,
                color = MBThemeProvider.colorScheme.accentPrimary,
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .clickable(onClick = onClick),
            )
        } else if (!showDivider) {
            // This check looks only at data.onClick, not at isClickable.
            if (data.onClick != null) {
                Image(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.general_merchant),
                    modifier = Modifier
                        .size(MBUnit_x6)
                        .align(Alignment.Top),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast),
                )
            }
        }
    }
}

@Composable
private fun DealerInfoNameRow(
    data: DealerContentItemData,
    isClickable: Boolean = false,
    showDivider: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                end = when {
                    // The edit layout puts the chevron inside this row, so it needs no end
                    // padding. Otherwise MBUnit_x6 matches the chevron size in the top row, which
                    // keeps the name clear of that column.
                    showDivider && !isClickable -> MBUnit_x0
                    else -> MBUnit_x6
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The edit layout shows the name as SUBTITLE2, weighted so it shares the row with the
        // chevron. The other layouts show it as BODY with nothing beside it.
        if (showDivider && !isClickable) {
            MBText(
                text = data.dealerName,
                style = MBTextStyle.SUBTITLE2,
                color = MBThemeProvider.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                modifier = Modifier
                    .weight(1f),
            )
            if (data.onClick != null) {
                Image(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.general_merchant),
                    modifier = Modifier
                        .size(MBUnit_x6)
                        .align(Alignment.Top),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast),
                )
            }
        } else {
            MBText(
                text = data.dealerName,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

@Composable
private fun DealerInfoAddressRow(data: DealerContentItemData) {
    // Uses the same MBUnit_x6 end padding as the name row, so the address wraps before the chevron
    // column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = MBUnit_x6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        MBText(
            text = data.dealerAddressFormatted,
            style = MBTextStyle.SUB_HEADLINE,
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

@Composable
private fun DealerInfoOpeningHoursRow(data: DealerContentItemData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = MBUnit_x6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        MBText(
            text = data.openingHoursState ?: "",
            style = MBTextStyle.SUB_HEADLINE,
            color = MBThemeProvider.colorScheme.textSecondary
        )
    }
}

@Composable
private fun DealerInfoContactRow(
    data: DealerContentItemData,
    context: Context,
    isSalesPartner: Boolean = false,
    trackingEnabled: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MBUnit_x2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Copying to a local lets the null check smart-cast, and the click lambda captures this
        // checked value.
        val phone = data.phone
        if (phone != null) {
            // Both buttons sit in weight(1f) boxes. When both are present, each takes half the row
            // and the inner MBUnit_x2 paddings form the gap between them. When only one is
            // present, it takes the full width minus its inner padding.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(MBUnit_x10)
                    .padding(end = MBUnit_x2),
                contentAlignment = Alignment.TopStart
            ) {
                MBSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = TEST_TAG_DEALER_CALL_ACTION),
                    size = DisplaySize.COMPACT,
                    text = stringResource(R.string.garage_vehicle_details_dealer_call_button),
                    icon = MBIconDefaults.iconResource(
                        R.drawable.ic_phone,
                        stringResource(R.string.garage_vehicle_details_dealer_call_button)
                    ),
                    onClick = remember(phone, context, isSalesPartner, trackingEnabled) {
                        {
                            // The event option follows isSalesPartner, and any false value counts
                            // as a service partner call.
                            if (trackingEnabled) {
                                MBCarKit
                                    .sdkInternalTrackingService()
                                    .trackEvent(
                                        GarageTrackingEvent(
                                            when {
                                                isSalesPartner -> GarageTrackingEvent.Option.CALL_SALES_PARTNER
                                                else -> GarageTrackingEvent.Option.CALL_SERVICE_PARTNER
                                            }
                                        )
                                    )
                            }
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            val builder = Intent(Intent.ACTION_DIAL)
                            // The parsed phone Uri is turned back into its string and prefixed,
                            // and the result is parsed again below. For example, "0711 123"
                            // becomes "tel:0711 123".
                            val uri = "tel:" + Uri.parse(phone)
                            builder.data = Uri.parse(uri)
                            // The activity starts only when isResolvable reports true. Otherwise
                            // the failure is only logged and the tap shows nothing to the user.
                            if (builder.isResolvable(context)) {
                                ContextCompat.startActivity(context, builder, null)
                            } else {
                                MBLoggerKit.e("Failed to open dialer because no installed dialer app was found on device!")
                            }
                        }
                    }
                )
            }
        }

        // The route button needs both street and city, so a null in either one hides it. The phone
        // button can still fill the row alone.
        val street = data.street
        val city = data.city
        if (street != null && city != null) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(MBUnit_x10)
                    .padding(start = MBUnit_x2),
                contentAlignment = Alignment.TopStart
            ) {
                MBSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = TEST_TAG_DEALER_ROUTE_ACTION),
                    size = DisplaySize.COMPACT,
                    text = stringResource(R.string.garage_vehicle_details_dealer_navigate_button),
                    icon = MBIconDefaults.iconResource(
                        R.drawable.ic_navigation,
                        stringResource(R.string.garage_vehicle_details_dealer_navigate_button)
                    ),
                    onClick = remember(isSalesPartner, data, context) {
                        {
                            // Unlike the call button, this event is sent on every tap, whatever
                            // isClickable was on the tile.
                            MBCarKit
                                .sdkInternalTrackingService()
                                .trackEvent(
                                    GarageTrackingEvent(
                                        when {
                                            isSalesPartner -> GarageTrackingEvent.Option.NAVIGATE_TO_SALES_PARTNER
                                            else -> GarageTrackingEvent.Option.NAVIGATE_TO_SERVICE_PARTNER
                                        }
                                    )
                                )
                            // A geo URI at 0,0 with a q= parameter asks the map app to search the
                            // query text. City comes first, then street, and the query is encoded.
                            // For example, "Stuttgart" and "Main St 1" give the query "Stuttgart, Main St 1".
                            val uri = "geo:0,0?q=" + Uri.encode(data.city + ", " + data.street)
                            val geo = Uri.parse(uri)

                            // ACTION_VIEW on the geo URI lets whichever installed app handles geo
                            // URIs show the search. The same resolvability check as the dialer
                            // decides between launching and logging.
                            val navIntent = Intent(Intent.ACTION_VIEW, geo)
                            if (navIntent.isResolvable(context)) {
                                ContextCompat.startActivity(context, navIntent, null)
                            } else {
                                MBLoggerKit.e("Failed to open navigation because no installed navigation app was found on device!")
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
@ThemePreviews
private fun DealerInfoTilePreview() {
    MBUiDesignTheme {
    }
}
