/*
 * Renders one dealer entry of the dealer locator list as a flat, full-width, clickable card,
 * tinted when the item is selected. DealerListItem reports its measured height to the caller when
 * it is the first item, and hands clicks back through onSelect. DealerItemContent places the
 * marker icon and distance beside the name, address and hours, then, unless the detail feature is
 * on, an action row. DealerActions picks which actions to show from the DealerLocatorUseCase read
 * from LocalDealerLocatorUseCase; the previews supply that local through CompositionLocalProvider
 * before composing any item.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAirDistance
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerDistanceUnit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.Blue500
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.mapprovider.model.GeoCoordinate
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.localizedFormatWithoutNewLineBreak
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorUseCase

/**
 * The whole card is the click target and passes the same DealerItem back, so selection state lives
 * in the caller and arrives again through content.isSelected.
 */
@Composable
internal fun DealerListItem(
    content: DealerItem,
    isFirstItem: Boolean = false,
    dealerDetailFeatureEnabled: Boolean = false,
    onProvideFirstItemHeight: (height: Dp) -> Unit,
    onSelect: (DealerItem) -> Unit
) {
    // Needed because onGloballyPositioned reports size in pixels, while the callback takes Dp.
    val density = LocalDensity.current
    MBBasicCard(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // Runs on every global repositioning, not once, so the callback can fire many
                // times with the same height for the first item.
                val height = with(density) { it.size.height.toDp() }
                // A height of 0 is skipped so a not-yet-measured card never reports zero; items
                // other than the first never report.
                if (isFirstItem && height > MBUnit_x0) {
                    onProvideFirstItemHeight(height)
                }
            },
        style = mbBasicCardStyle().copy(
            elevation = CardDefaults.cardElevation(defaultElevation = MBUnit_x0),
            shape = RoundedCornerShape(MBUnit_x0)
        ),
        onClick = { onSelect.invoke(content) },
    ) {
        // Selected items get Blue500 at 10% alpha; all others use the layer_1 color resource, so
        // the tint replaces rather than overlays the normal background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = if (content.isSelected) Blue500.copy(alpha = 0.1f) else colorResource(R.color.layer_1))
        ) {
            DealerItemContent(content, dealerDetailFeatureEnabled)
            // The divider is inset by the same MBUnit_x4 as the content padding, so it does not
            // run edge to edge.
            MBDivider(
                modifier = Modifier.padding(horizontal = MBUnit_x4)
            )
        }
    }
}

@Composable
private fun DealerItemContent(item: DealerItem, isDetailEnabled: Boolean = false) {
    // Bottom padding is MBUnit_x4 when activities is an empty list or the detail feature is on,
    // otherwise 0; for example activities = null with detail off gives 0, since the action row
    // below then supplies the spacing. IntrinsicSize.Min makes the row as tall as its tallest
    // child's minimum height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MBUnit_x4,
                top = MBUnit_x4,
                end = MBUnit_x4,
                bottom = if (item.details.activities?.isEmpty() == true || isDetailEnabled) MBUnit_x4 else MBUnit_x0
            )
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DealerIcon(item = item)
        Spacer(modifier = Modifier.width(MBUnit_x2))
        DealerDetails(item = item, detailEnabled = isDetailEnabled)
    }
    // With the detail feature on, no actions are shown; the chevron in DealerDetails stands in for
    // them.
    if (!isDetailEnabled) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MBUnit_x4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DealerActions(item = item)
        }
    }
}

/**
 * The icon comes from item.markerIcon as a drawable resource id, so it must name a
 * painter-loadable resource.
 */
@Composable
private fun DealerIcon(item: DealerItem) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(MBUnit_x13),
            painter = painterResource(id = item.markerIcon),
            contentDescription = "Dealer icon"
        )
        // The distance caption is omitted entirely when airDistance is null, leaving just the
        // icon, as in the sixth preview variant.
        item.details.airDistance?.let { airDistance ->
            MBText(
                modifier = Modifier.padding(
                    top = MBUnit_x1
                ),
                text = airDistance.displayValue,
                style = MBTextStyle.CAPTION,
                color = MBThemeProvider.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The empty-string fallback is never reached from DealerDetails, which calls this only when
 * openingHours is not blank.
 */
@Composable
private fun DealerAdditionalInfo(item: DealerItem) {
    MBText(
        text = item.details.openingHours ?: "",
        style = MBTextStyle.BODY,
        color = MBThemeProvider.colorScheme.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
@Suppress("ReusedModifierInstance")
private fun DealerDetails(item: DealerItem, detailEnabled: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets a long name shrink to leave room for the chevron
            // without stretching short names; text wraps to at most 2 lines, then ellipsizes.
            MBText(
                modifier = Modifier
                    .weight(weight = 1f, fill = false),
                text = item.details.name ?: "",
                style = MBTextStyle.SUBTITLE1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The chevron only appears with the detail feature on, matching the hidden action row.
            if (detailEnabled) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "Navigate to detail",
                    tint = MBThemeProvider.colorScheme.textPrimary
                )
            }
        }
        // name2 is shown only when non-null and non-empty; a string of spaces still passes this
        // check and renders.
        item.details.name2?.takeIf { it.isNotEmpty() }?.let {
            MBText(
                text = item.details.name2 ?: "",
                style = MBTextStyle.BODY,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The address is formatted on one line through localizedFormatWithoutNewLineBreak and has
        // no line limit, so it may wrap.
        item.details.address?.let {
            MBText(
                text = it.localizedFormatWithoutNewLineBreak(),
                style = MBTextStyle.BODY
            )
        }
        // Unlike name2, opening hours are also hidden when blank.
        item.details.openingHours.takeIf { !it.isNullOrBlank() }?.let {
            DealerAdditionalInfo(item = item)
        }
    }
}

@Composable
private fun DealerActions(item: DealerItem) {
    // The use case is read from the composition, not passed in, so the same item renders different
    // actions depending on which provider wraps the list.
    val dluc = LocalDealerLocatorUseCase.current
    Column(
        modifier = Modifier.padding(top = MBUnit_x2),
        horizontalAlignment = Alignment.Start
    ) {
        // A phone counts as present when contact and phone are non-null, even if the phone string
        // is empty.
        val hasPhone = item.details.contact?.phone != null
        val hasAddress = item.details.address != null
        // Activities are matched by their value field, and a null list counts as neither service
        // nor sales.
        val hasService = item.details.activities?.any { it.value == DealerActivities.SERVICE.value } ?: false
        val hasSales = item.details.activities?.any { it.value == DealerActivities.SALES.value } ?: false
        // Custom shows one custom action; WithVehicle shows service and sales actions; every other
        // use case, including the Default used in previews, shows phone and navigation.
        when (dluc) {
            is DealerLocatorUseCase.Custom -> {
                DealerListItemCustomAction(item)
            }
            is DealerLocatorUseCase.WithVehicle -> {
                // Padding is MBUnit_x2 when both activities exist and MBUnit_x4 otherwise; with
                // both, the service action, the sales action and the combined action are all
                // rendered, in that order.
                val padding = if (hasSales && hasService) MBUnit_x2 else MBUnit_x4
                if (hasService) DealerListItemServiceAction(item, padding)
                if (hasSales) DealerListItemSalesAction(item, padding)
                if (hasService && hasSales) DealerListItemServiceAndSalesAction(item)
            }
            else -> {
                // Phone and navigate share the row with equal weights, each padded MBUnit_x1_5 on
                // its inner side, giving a combined gap of MBUnit_x3 between them.
                if (hasPhone && hasAddress) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier.weight(weight = 1f).padding(end = MBUnit_x1_5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DealerListItemPhoneAction(item)
                        }
                        Box(
                            modifier = Modifier.weight(weight = 1f).padding(start = MBUnit_x1_5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DealerListItemNavigateAction(item)
                        }
                    }
                } else if (hasPhone) {
                    DealerListItemPhoneAction(item)
                } else if (hasAddress) {
                    DealerListItemNavigateAction(item)
                }
            }
        }
    }
}

/**
 * Six variants cover an empty name2, a filled name2, long names that wrap and ellipsize, an
 * address without city, opening hours, and a missing distance.
 */
@ThemePreviews
@Composable
private fun DealerListVariantsPreview() {
    val dealerCardVariants = mutableListOf<DealerItem>()
    val address = DealerAddress(address = "Max Mustermann Str. 34", city = "Sindelfingen")
    // The marker bitmap is a blank placeholder; only its presence matters for DealerItem
    // construction here.
    val marker = Marker("", Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565), GeoCoordinate(0.0, 0.0))
    val distance = DealerAirDistance(value = "11,5 km", valueAsDouble = 11.5, unit = DealerDistanceUnit.KM)
    dealerCardVariants.add(DealerItem(marker = marker, details = Dealer("1", "Example Motors AG", "", address, airDistance = distance)))
    dealerCardVariants.add(DealerItem(marker = marker, details = Dealer("2", "Example Motors AG", "Niederlassung Stuttgart", address, airDistance = distance)))
    dealerCardVariants.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "3",
                name = "Example Motors AG",
                name2 = "Niederlassung Stuttgart",
                address = address,
                airDistance = distance
            )
        )
    )
    dealerCardVariants.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "4",
                name = "Example Motors Niederlassung Stuttgart Leonberg-Hertich",
                name2 = "",
                address = DealerAddress(
                    address = "Beispielstraße 1",
                    zipCode = "70327"
                ),
                airDistance = distance
            )
        )
    )
    dealerCardVariants.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "5",
                name = "Example Motors Niederlassung Stuttgart Untertürkheim Deutschland Planet Erde",
                name2 = "",
                address = DealerAddress(
                    address = "Beispielstraße 1",
                    zipCode = "70327",
                    city = "Stuttgart"
                ),
                airDistance = distance,
                openingHours = "Open today, 09:00 - 18:00"
            )
        )
    )
    dealerCardVariants.add(
        DealerItem(
            marker = marker,
            details = Dealer(
                id = "6",
                name = "Example Motors AG",
                name2 = "",
                address = address,
                airDistance = null,
                openingHours = "Open today, 09:00 - 18:00"
            )
        )
    )
    // Providing Default sends DealerActions into its phone and navigation branch for every
    // variant.
    CompositionLocalProvider(LocalDealerLocatorUseCase provides DealerLocatorUseCase.Default(false, null, false)) {
        MBUiDesignTheme {
            Column {
                dealerCardVariants.forEach { item ->
                    DealerListItem(
                        content = item,
                        onProvideFirstItemHeight = {},
                        onSelect = {}
                    )
                }
            }
        }
    }
}

/**
 * Shows the selected tint on two items, one without activities and one with sales and service.
 */
@ThemePreviews
@Composable
private fun DealerListSelectionVariantsPreview() {
    val dealerCardVariants = mutableListOf<DealerItem>()
    val address = DealerAddress(address = "Max Mustermann Str. 34", city = "Sindelfingen")
    val marker = Marker("", Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565), GeoCoordinate(0.0, 0.0))
    val distance = DealerAirDistance(value = "11,5 km", valueAsDouble = 11.5, unit = DealerDistanceUnit.KM)
    dealerCardVariants.add(DealerItem(isSelected = true, marker = marker, details = Dealer("1", "Example Motors AG", "", address, airDistance = distance)))
    // Because Default is provided below, the activities here do not produce service or sales
    // actions; their only visible effect is the MBUnit_x0 bottom padding of the content row.
    dealerCardVariants.add(
        DealerItem(
            isSelected = true,
            marker = marker,
            details = Dealer(
                id = "2",
                name = "Example Motors AG",
                name2 = "",
                address = address,
                airDistance = distance,
                activities = listOf(DealerActivities.SALES, DealerActivities.SERVICE)
            )
        )
    )
    CompositionLocalProvider(LocalDealerLocatorUseCase provides DealerLocatorUseCase.Default(false, null, false)) {
        MBUiDesignTheme {
            Column {
                dealerCardVariants.forEach { item ->
                    DealerListItem(
                        content = item,
                        onProvideFirstItemHeight = {},
                        onSelect = {}
                    )
                }
            }
        }
    }
}
