/*
 * Builds the Compose content of a dealer detail bottom sheet: a name header, the address, a
 * distance and activity line, action buttons, opening hours, contact details and an optional
 * removal button. DealerDetailBottomSheetContent composes the other functions top-down from one
 * DealerItem, whose details hold the Dealer being shown. The navigator and the
 * DealerLocatorUseCase come from composition locals set by an ancestor, as the preview does for
 * the use case. The showRemoveOption flag switches between two modes. With it, the sheet shows a
 * removal button, and system back goes to the navigator. Without it, the sheet shows a close icon
 * and action buttons, and back calls onDismiss. Action buttons hand the vehicle's finOrVin and a
 * VehicleDealer with a role to the item's onPersistDealer callback.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivity
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAddress
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerAirDistance
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerContact
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerDistanceUnit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOfferedService
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimePeriods
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdayInfo
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerOpeningTimeWeekdays
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerProductGroup
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerStatus
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.branovex.mbuidesignkit.components.bottomsheet.styles.getPeekHeightWithDragHandle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.localizedFormatWithoutNewLineBreak
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerLocatorSheetState
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorNavigation
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorUseCase

/**
 * Entry composable of the sheet. The default showRemoveOption of false gives the dismissible mode,
 * with the close icon and the action buttons.
 */
@Composable
fun DealerDetailBottomSheetContent(
    dealerItem: DealerItem,
    showRemoveOption: Boolean = false,
    onDismiss: () -> Unit,
    onInitiateDealerRemoval: () -> Unit,
) {
    // Only the removal mode uses this navigator, in the back handler below.
    val dealerLocatorNavigator = LocalDealerLocatorNavigation.current.dealerLocatorNavigator

    // The lambda is keyed on all three inputs, so it is rebuilt when the mode or the callbacks
    // change. Without those keys, BackHandler would keep calling a stale onDismiss or navigator.
    val onSystemNavigateBack = remember(showRemoveOption, dealerLocatorNavigator, onDismiss) {
        {
            // Removal mode has no close icon, so system back goes to the navigator. The other mode
            // matches the close icon and calls onDismiss.
            if (showRemoveOption) {
                dealerLocatorNavigator.navigateBack()
            } else {
                onDismiss()
            }
        }
    }
    // The back callback is intercepted as long as this content stays in composition.
    BackHandler(
        onBack = onSystemNavigateBack,
    )
    val dealer = dealerItem.details
    // The height cap is the full sheet's peek height minus the drag handle's peek height. It gives
    // the column a bounded height, so verticalScroll scrolls once the content is taller than that.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(
                max = DealerLocatorSheetState.Full.getPeekHeight() - getPeekHeightWithDragHandle(),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A null name shows as empty text. The weight takes the remaining width, which
                // keeps the close icon pinned at the end while the name stays on one line.
                MBText(
                    text = dealer.name ?: "",
                    style = MBTextStyle.SUBTITLE1,
                    modifier = Modifier
                        .weight(1f),
                    maxLines = 1,
                )
                // The close icon appears only outside removal mode, and tapping it dismisses the
                // sheet just like system back does.
                if (!showRemoveOption) {
                    Image(
                        painter = painterResource(
                            id = R.drawable.ic_close_large,
                        ),
                        contentDescription = stringResource(
                            R.string.garage_fleet_search_pin_alert_locked_close_button,
                        ),
                        modifier = Modifier
                            .size(MBUnit_x5)
                            .clickable { onDismiss() },
                        colorFilter = ColorFilter.tint(
                            MBThemeProvider.colorScheme.contrast,
                        ),
                    )
                }
            }
            DealerDetailAddress(dealer)
            DealerDetailsDistanceAndType(dealer)
            MBSpacer(MBUnit_x4)
            // Actions need a non-empty activity list and are hidden in removal mode.
            // DealerDetailActions then filters again, by use case.
            if (dealer.activities?.isNotEmpty() == true && !showRemoveOption) {
                DealerDetailActions(dealerItem)
            }
            // Opening hours and contact details are shown in both modes.
            DealerDetailOpeningHoursAccordion(dealer.offeredServices)
            DealerDetailContact(dealer.contact)
            if (showRemoveOption) {
                // Removal mode only: a full-width text button with a close icon that reports the
                // request through onInitiateDealerRemoval.
                MBSecondaryTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = MBUnit_x4),
                    onClick = onInitiateDealerRemoval,
                    text = stringResource(R.string.dealer_locator_details_deletion_action),
                    icon = MBIconDefaults.iconResource(
                        id = R.drawable.ic_close,
                        contentDescription = stringResource(R.string.dealer_locator_details_deletion_action),
                    ),
                )
            }
        }
    }
}

/**
 * Picks the buttons from the use case and the dealer's activities. Any use case other than
 * WithVehicle or Custom renders nothing, not even the divider. Custom always delegates to
 * DealerListItemCustomAction. For WithVehicle, activities [SALES, SERVICE] give a margin of
 * MBUnit_x2 and the service, sales and combined buttons. Activities [SERVICE] alone give a margin
 * of MBUnit_x4 and one primary button.
 */
@Composable
fun DealerDetailActions(dealerItem: DealerItem) {
    val dealerLocatorUseCase = LocalDealerLocatorUseCase.current
    // Actions are only offered for vehicle-bound or custom use cases.
    if (dealerLocatorUseCase !is DealerLocatorUseCase.WithVehicle && dealerLocatorUseCase !is DealerLocatorUseCase.Custom) {
        return
    }
    val dealer = dealerItem.details
    // Activities are matched by their value field, not by identity. A null activity list counts as
    // having neither activity.
    val isDealerServiceActivity = dealer.activities?.any {
        it.value == DealerActivities.SERVICE.value
    } ?: false
    val isDealerSalesActivity = dealer.activities?.any {
        it.value == DealerActivities.SALES.value
    } ?: false
    MBDivider(modifier = Modifier.padding(bottom = MBUnit_x4))
    if (dealerLocatorUseCase is DealerLocatorUseCase.Custom) {
        DealerListItemCustomAction(
            content = dealerItem,
            isDealerDetailFeatureEnabled = true,
        )
    } else if (dealerLocatorUseCase is DealerLocatorUseCase.WithVehicle) {
        // The tighter margin applies only when both activities are present and several buttons
        // stack. A single button gets MBUnit_x4.
        val dealerButtonBottomMargin =
            if (isDealerSalesActivity && isDealerServiceActivity) MBUnit_x2 else MBUnit_x4
        when {
            // xor is true exactly when one of the two activities is present. The else branch
            // covers both or neither; with neither, none of its three ifs fires, and only the
            // divider is drawn.
            isDealerServiceActivity xor isDealerSalesActivity -> {
                DealerListItemPrimaryAction(
                    content = dealerItem,
                    margin = dealerButtonBottomMargin,
                )
            }

            else -> {
                if (isDealerServiceActivity) {
                    DealerListItemServiceAction(
                        content = dealerItem,
                        bottomPadding = dealerButtonBottomMargin,
                    )
                }
                if (isDealerSalesActivity) {
                    DealerListItemSalesAction(
                        content = dealerItem,
                        bottomPadding = dealerButtonBottomMargin,
                    )
                }
                if (isDealerSalesActivity && isDealerServiceActivity) {
                    DealerListItemServiceAndSalesAction(
                        content = dealerItem,
                    )
                }
            }
        }
    }
}

/**
 * The safe cast returns early unless the use case is WithVehicle, because the button needs that
 * use case's finOrVin.
 */
@Composable
fun DealerListItemPrimaryAction(
    content: DealerItem,
    margin: Dp,
) {
    val dealerLocatorUseCase =
        LocalDealerLocatorUseCase.current as? DealerLocatorUseCase.WithVehicle ?: return
    val dealer = content.details
    // The first service or sales entry picks text and role. Without one, nothing renders.
    val activity = dealer.activities?.firstOrNull {
        it == DealerActivities.SERVICE || it == DealerActivities.SALES
    } ?: return

    // Both the text and the role come from the same matched activity. SERVICE gives the service
    // text and DealerRole.SERVICE; SALES gives the sales text and DealerRole.SALES.
    val buttonText = when (activity) {
        DealerActivities.SERVICE -> stringResource(R.string.dealer_locator_action_save_dealer_service)
        DealerActivities.SALES -> stringResource(R.string.dealer_locator_action_save_dealer_sales)
        else -> ""
    }
    val dealerRole = when (activity) {
        DealerActivities.SERVICE -> DealerRole.SERVICE
        DealerActivities.SALES -> DealerRole.SALES
        else -> DealerRole.UNKNOWN
    }
    // On click, a pair of finOrVin and a one-element mutable list of VehicleDealer is passed on,
    // carrying the dealer id and the chosen role. If onPersistDealer is null, the click does
    // nothing.
    MBPrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = margin),
        text = buttonText,
        displaySize = DisplaySize.COMPACT,
        onClick = {
            content.onPersistDealer?.invoke(
                dealerLocatorUseCase.finOrVin to mutableListOf(
                    VehicleDealer(
                        dealerId = content.details.id,
                        role = dealerRole,
                    ),
                ),
            )
        },
    )
}

/**
 * A null address leaves the row empty. Otherwise the address is formatted on one line by
 * localizedFormatWithoutNewLineBreak, with the address as receiver, and cut with an ellipsis.
 */
@Composable
fun DealerDetailAddress(dealer: Dealer) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        dealer.address?.run {
            MBText(
                text = localizedFormatWithoutNewLineBreak(),
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Up to three parts share one row: a pin icon with the distance, a bullet separator, and an
 * activity icon with its label. Example: the distance "11,5 km" and activities [SALES, SERVICE]
 * render the pin, "11,5 km", a middle dot, then the combined service and sales icon and
 * description.
 */
@Composable
fun DealerDetailsDistanceAndType(dealer: Dealer) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        dealer.airDistance?.run {
            // A null or blank displayValue hides both the pin and the distance text.
            if (!this.displayValue.isNullOrBlank()) {
                Image(
                    painter = painterResource(R.drawable.base_pin),
                    contentDescription = dealer.airDistance?.displayValue
                        ?: "",
                    modifier = Modifier
                        .size(MBUnit_x4)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textSecondary),
                )
                Spacer(Modifier.width(MBUnit_x1))
                MBText(
                    text = dealer.airDistance?.displayValue.orEmpty(),
                    style = MBTextStyle.SUB_HEADLINE,
                    color = MBThemeProvider.colorScheme.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Separator between distance and activity type.
        dealer.airDistance?.run {
            // The bullet needs the same distance check as the text above it plus a non-empty
            // activity list. Otherwise there is nothing on its left side to separate.
            if (!this.displayValue.isNullOrBlank()) {
                dealer.activities?.let { list ->
                    if (list.isNotEmpty()) {
                        // A middle dot, with MBUnit_x1 of padding before it and a spacer of the
                        // same width after it.
                        val bulletPoint = "\u00B7"
                        MBText(
                            modifier = Modifier.padding(start = MBUnit_x1),
                            text = bulletPoint,
                            style = MBTextStyle.SUB_HEADLINE,
                            color = MBThemeProvider.colorScheme.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(Modifier.width(MBUnit_x1))
                    }
                }
            }
        }
        // When neither sales nor service is present, getActivityName returns null, and this block
        // is skipped. The pair's first value is both the label and the icon's content description;
        // the second is the drawable id. The weight lets a long label end in an ellipsis instead
        // of pushing outside the row.
        dealer.activities?.getActivityName()?.run {
            Image(
                painter = painterResource(this.second),
                contentDescription = this.first,
                modifier = Modifier
                    .padding(end = MBUnit_x1)
                    .size(MBUnit_x4)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textSecondary),
            )
            MBText(
                modifier = Modifier.weight(1f),
                text = this.first,
                style = MBTextStyle.SUB_HEADLINE,
                color = MBThemeProvider.colorScheme.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** Description text and icon resource for the dealer's activities, or null if neither sales nor service. */
@Composable
private fun List<DealerActivities>.getActivityName(): Pair<String, Int>? {
    // These checks use plain equality, where DealerDetailActions compares value fields.
    val isDealerServiceActivity = this.any {
        it == DealerActivities.SERVICE
    }
    val isDealerSalesActivity = this.any {
        it == DealerActivities.SALES
    }

    // The combined case must come first. Otherwise a dealer with both activities would match the
    // sales-only branch.
    return when {
        isDealerSalesActivity && isDealerServiceActivity -> stringResource(R.string.dealer_locator_details_service_and_sales_description) to R.drawable.ic_service_sales
        isDealerSalesActivity -> stringResource(R.string.dealer_locator_details_sales_description) to R.drawable.ic_sales
        isDealerServiceActivity -> stringResource(R.string.dealer_locator_details_service_description) to R.drawable.ic_service
        else -> null
    }
}

/**
 * A preview under the WithVehicle use case, so the action section renders. The sample dealer has
 * both SALES and SERVICE, which yields the service, sales and combined buttons. showRemoveOption
 * keeps its default of false, so the close icon shows.
 */
@ThemePreviews
@Composable
private fun ProfilePictureSheetContentPreview() {
    // Each weekday gets a fixed 08:00–12:00 morning period followed by the afternoon period passed
    // in.
    fun weekday(from: String, to: String) = DealerOpeningTimeWeekdayInfo(
        status = DealerStatus.OPEN,
        time = listOf(
            DealerOpeningTimePeriods(
                from = "08:00",
                to = "12:00",
            ),
            DealerOpeningTimePeriods(
                from = from,
                to = to,
            ),
        ),
    )

    // Weekdays share one 13:00–18:00 afternoon. Saturday has a single 08:00–13:00 period, and
    // Sunday is closed with no periods.
    val openingTime = DealerOpeningTimeWeekdays(
        mon = weekday("13:00", "18:00"),
        tue = weekday("13:00", "18:00"),
        wed = weekday("13:00", "18:00"),
        thu = weekday("13:00", "18:00"),
        fri = weekday("13:00", "18:00"),
        sat = DealerOpeningTimeWeekdayInfo(
            status = DealerStatus.OPEN,
            time = listOf(
                DealerOpeningTimePeriods(
                    from = "08:00",
                    to = "13:00",
                ),
            ),
        ),
        sun = DealerOpeningTimeWeekdayInfo(status = DealerStatus.CLOSED),
    )
    // The sample DealerItem is built partly by position. Its dealer has a distance, an address,
    // full contact data, both activities, and opening hours for passenger car sales and service.
    val dealerItem = DealerItem(
        R.drawable.ic_sales_dealer_marker,
        null,
        Dealer(
            id = "1",
            name = "Example Motors",
            "",
            airDistance = DealerAirDistance(
                "11,5 km",
                11.5,
                DealerDistanceUnit.KM,
            ),
            address = DealerAddress(
                "Example Street 34",
                city = "Example City",
            ),
            contact = DealerContact(
                phoneNumber = "01234 5678900",
                faxNumber = "+490000000000",
                email = "dealer@partner.example",
                mobileNumber = "+490000000001",
                homepage = "www.dealer-partner.example",
            ),
            activities = listOf(
                DealerActivities.SALES,
                DealerActivities.SERVICE,
            ),
            offeredServices = listOf(
                DealerOfferedService(
                    productGroup = DealerProductGroup.PASSENGER_CAR,
                    activity = DealerActivity.SALES,
                    openingTime = openingTime,
                ),
                DealerOfferedService(
                    productGroup = DealerProductGroup.PASSENGER_CAR,
                    activity = DealerActivity.SERVICE,
                    openingTime = openingTime,
                ),
            ),
        ),
        true,
    )
    // The use case is provided directly around the theme. Its finOrVin of "fin" is what the
    // primary action would pass to onPersistDealer.
    CompositionLocalProvider(LocalDealerLocatorUseCase provides DealerLocatorUseCase.WithVehicle("fin", false, null, false)) {
        MBUiDesignTheme {
            DealerDetailBottomSheetContent(
                dealerItem = dealerItem,
                onDismiss = {},
                onInitiateDealerRemoval = {},
            )
        }
    }
}
