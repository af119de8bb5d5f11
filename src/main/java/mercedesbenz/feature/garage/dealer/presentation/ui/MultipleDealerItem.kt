/*
 * Renders one card that shows a vehicle's service dealer and sales dealer together, with each slot
 * falling back to a selection prompt when its dealer content is null. MultipleDealerItem reads the
 * garage navigator from LocalNavigation. It lays out a header row with a title and an optional
 * edit link, then two divider-separated boxes: service first, sales second. Only the edit link
 * uses the navigator directly, while each tile gets its own data object. A private preview renders
 * two variants that cover the fallback path and the edit link.
 */
package mercedesbenz.feature.garage.dealer.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerContentItemData
import mercedesbenz.feature.garage.dealer.presentation.data.DealerSelectItemData
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

@Composable
internal fun MultipleDealerItem(
    serviceDealerContentItemData: DealerContentItemData?,
    salesDealerContentItemData: DealerContentItemData?,
    serviceSelectItemData: DealerSelectItemData,
    salesSelectItemData: DealerSelectItemData,
    finOrVin: String,
    dealerDetailFeatureEnabled: Boolean,
    isOwner: Boolean,
) {
    // The navigator is read from the CompositionLocal at composition time, and the edit link's
    // click lambda captures it, so a LocalNavigation provider must wrap this composable.
    val navigator = LocalNavigation.current.garageNavigator
    MBBasicCard(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.layer_1))
                .padding(start = MBUnit_x4, top = MBUnit_x2_5, end = MBUnit_x4, bottom = MBUnit_x2),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(bottom = MBUnit_x2),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title whatever width the edit link leaves over, so the link
                // keeps its natural width and a long title wraps to two lines before it
                // ellipsizes.
                MBText(
                    text = stringResource(R.string.garage_vehicle_details_dealer_role_combined_title),
                    style = MBTextStyle.SUBTITLE1,
                    modifier = Modifier.weight(1f),
                    color = MBThemeProvider.colorScheme.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // Both flags must be true for the spacer and the edit link to appear. For example,
                // the first preview passes dealerDetailFeatureEnabled = false with isOwner = true,
                // so it shows only the title.
                if (dealerDetailFeatureEnabled && isOwner) {
                    MBSpacer(MBUnit_x2)
                    MBText(
                        text = stringResource(R.string.garage_vehicle_details_dealer_edit),
                        style = MBTextStyle.SUBTITLE1,
                        modifier = Modifier.alignBy(FirstBaseline).clickable {
                            // The role argument is null here, unlike the per-tile onClick lambdas
                            // in the preview, which pass a DealerRole. The edit link is therefore
                            // not tied to either the service or the sales slot.
                            navigator.openDealerSearchActivity(null, finOrVin)
                        },
                        color = MBThemeProvider.colorScheme.accentPrimary
                    )
                }
            }
            MBDivider(color = MBThemeProvider.colorScheme.grey3)
            Box(modifier = Modifier.padding(bottom = MBUnit_x0_5), contentAlignment = Alignment.TopStart) {
                // If serviceDealerContentItemData is null, the elvis branch shows SelectInfoTile
                // built from serviceSelectItemData instead. If it is present, the select data is
                // ignored for this slot.
                serviceDealerContentItemData?.let { contentItem ->
                    DealerInfoTile(
                        data = contentItem,
                    )
                } ?: SelectInfoTile(serviceSelectItemData, true)
            }
            MBDivider(color = MBThemeProvider.colorScheme.grey3)
            Box(modifier = Modifier.padding(bottom = MBUnit_x3), contentAlignment = Alignment.TopStart) {
                // This slot follows the same null fallback as the service slot, using
                // salesSelectItemData. It differs only in isSalesPartner = true and in a larger
                // bottom padding, which closes the card.
                salesDealerContentItemData?.let { contentItem ->
                    DealerInfoTile(
                        data = contentItem,
                        isSalesPartner = true
                    )
                } ?: SelectInfoTile(salesSelectItemData, true)
            }
        }
    }
}

@Composable
@ThemePreviews
private fun MultipleDealerItemPreview() {
    // The service sample fills city, street and openingHoursState. The sales sample below leaves
    // city and street null and omits openingHoursState, so one preview exercises both filled and
    // sparse content.
    val serviceDealer = DealerContentItemData(
        tileTitle = "Service",
        dealerName = "Sample Auto Dealer",
        dealerAddressFormatted = "Max Mustermann Str. 34 70356",
        city = "city",
        street = "street",
        openingHoursState = "Open from 07:00 to 17:00",
        onClick = { navigator ->
            navigator.openDealerSearchActivity(DealerRole.SERVICE)
        },
        phone = null
    )
    val salesDealer = DealerContentItemData(
        tileTitle = "Sales Partner",
        dealerName = "Sample Auto Dealer 2",
        dealerAddressFormatted = "Mr. Mustermann Str. 34 70356",
        city = null,
        street = null,
        onClick = { navigator ->
            navigator.openDealerSearchActivity(DealerRole.SERVICE)
        },
        phone = null
    )
    // One select-item object is passed to both the service and sales select parameters in the
    // preview, so only its tileTitle and description are ever shown in either fallback slot.
    val serviceSelectItemData = DealerSelectItemData(
        tileTitle = "Sales",
        description = "Please select your preferred Sales Partner",
        onClick = { navigator ->
            navigator.openDealerSearchActivity(DealerRole.SERVICE)
        }
    )
    MBUiDesignTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both dealers are present and the feature flag is off, so this variant shows two
            // DealerInfoTiles and no edit link.
            MultipleDealerItem(
                serviceDealer,
                salesDealer,
                serviceSelectItemData,
                serviceSelectItemData,
                "finOrVin",
                false,
                true,
            )
            // Sales content is null, so the sales slot falls back to SelectInfoTile. Because the
            // feature flag and isOwner are both true, the edit link is shown.
            MultipleDealerItem(
                serviceDealer,
                null,
                serviceSelectItemData,
                serviceSelectItemData,
                "finOrVin",
                true,
                true,
            )
        }
    }
}
