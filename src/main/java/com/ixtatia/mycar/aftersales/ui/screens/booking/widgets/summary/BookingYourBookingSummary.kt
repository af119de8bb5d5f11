/*
 * Renders the booking summary block of the booking flow. Each of the two public entry points
 * pushes its raw inputs into a Koin-provided YourBookingSummaryViewModel. It then draws the
 * services list, mobility option, formatted date and calendar flag from that view model's state
 * through the shared YourBookingSummary layout. That layout stacks a services section, an optional
 * mobility section, the date and time card and an optional add-to-calendar row, separated by grey
 * dividers. A tap on the calendar row goes back to the view model together with the current
 * Context.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingMobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingService
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingSummaryCardSection
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingSummaryItemType
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for product-based bookings; it renders only view model state and never draws its
 * parameters directly.
 */
@Composable
fun BookingYourBookingSummary(
    modifier: Modifier,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    dateTime: String,
    viewModel: YourBookingSummaryViewModel = koinViewModel(),
) {
    // The effect restarts whenever any key changes by equality, cancelling the previous run, so
    // the view model is re-fed on every change of products, mobility option or date string.
    LaunchedEffect(products, mobilityOption, dateTime) {
        viewModel.updateBookingSummary(products, mobilityOption, dateTime)
    }

    // Fields are read from viewModel.state, not from the parameters. The first composition, which
    // happens before the effect runs, therefore shows whatever state the view model already held.
    YourBookingSummary(
        modifier = modifier,
        services = viewModel.state.servicesList,
        mobilityOption = viewModel.state.mobilityOption,
        dateTime = viewModel.state.formattedDate,
        showAddToCalendar = viewModel.state.showAddToCalendar,
        onAddToCalendarClick = viewModel::onAddToCalendarClick,
    )
}

/**
 * Entry point for appointment bookings; it shares the view model type and the layout with
 * BookingYourBookingSummary and differs only in the update call it makes.
 */
@Composable
fun AppointmentBookingSummary(
    modifier: Modifier,
    dealer: Merchant?,
    services: List<BookingService>,
    timeslots: TimeslotItem?,
    mobilityOption: BookingMobilityOption?,
    customerMessage: String? = null,
    viewModel: YourBookingSummaryViewModel = koinViewModel(),
) {
    // customerMessage is a key too, so editing only the message also re-runs
    // updateAppointmentBookingSummary.
    LaunchedEffect(dealer, services, timeslots, mobilityOption, customerMessage) {
        viewModel.updateAppointmentBookingSummary(dealer, services, timeslots, mobilityOption, customerMessage)
    }

    YourBookingSummary(
        modifier = modifier,
        services = viewModel.state.servicesList,
        mobilityOption = viewModel.state.mobilityOption,
        dateTime = viewModel.state.formattedDate,
        showAddToCalendar = viewModel.state.showAddToCalendar,
        onAddToCalendarClick = viewModel::onAddToCalendarClick,
    )
}

/**
 * Stateless layout that draws only its arguments; the previews call it directly with hand-built
 * summaries.
 */
@Composable
internal fun YourBookingSummary(
    modifier: Modifier = Modifier,
    services: List<ServicesSummary>,
    mobilityOption: MobilityOptionSummary?,
    dateTime: String,
    showAddToCalendar: Boolean,
    onAddToCalendarClick: (Context) -> Unit,
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // Example: one service whose comment is "" or null gives the compact card. One service
        // with a comment, several services or an empty list take the list branch; an empty list
        // shows only the section header there.
        val isSingleService = services.size == 1
        // Show full booking card only when single service without comment
        val showCardAsAligned = isSingleService && services.first().comment.isNullOrBlank()

        // In the list branch each card shows the service's own comment as its description. Bottom
        // padding is dropped for entries equal to services.last(), so three distinct services give
        // padding after the first two only.
        if (showCardAsAligned) {
            // first() cannot throw here because this branch requires exactly one service.
            val service = services.first()
            // The section heading becomes the card title and the service name its description, the
            // reverse of the list cards.
            BookingSummaryCardSection(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(
                    id = R.string.mystar_leafpage_oab_overview_your_booking_services_title,
                ),
                description = service.title,
                price = service.formattedPrice,
                type = BookingSummaryItemType.DESCRIPTION_PRIMARY,
            )
        } else {
            // Show bookings title
            Body1(
                text = stringResource(id = R.string.mystar_leafpage_oab_overview_your_booking_services_title),
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingMedium,
                ),
                color = AppTheme.colors.textSecondary,
            )

            // Show all as separate cards
            services.forEach { summary ->
                BookingSummaryCardSection(
                    modifier = Modifier.fillMaxWidth(),
                    title = summary.title,
                    description = summary.comment,
                    price = summary.formattedPrice,
                    isIncludeBottomPadding = summary != services.last(),
                    type = BookingSummaryItemType.TITLE_PRIMARY,
                )
            }
        }

        // Show mobility options if available
        if (mobilityOption != null) {
            // The divider that separates this section from the services is drawn inside
            // BookingSummaryMobilityOptions, so it appears only when a mobility option exists.
            BookingSummaryMobilityOptions(
                modifier = Modifier.fillMaxWidth(),
                summary = mobilityOption,
            )
        }

        // Show Date time Section
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )
        // Drawn unconditionally, after a divider, regardless of service count or mobility option.
        BookingSummaryCardSection(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(
                id = R.string.mystar_leafpage_oab_overview_your_booking_date_and_time_title,
            ),
            description = dateTime,
        )

        // The extra divider and row appear only when the view model's state sets the flag; both
        // previews pass false.
        if (showAddToCalendar) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
                thickness = AppTheme.dimensions.expandableListDividerHeight,
                color = AppTheme.colors.grey3,
            )
            // wrapContentSize keeps the clickable area and its ripple to the icon and label plus
            // default padding instead of the full width.
            AddToCalendarSection(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        AppTheme.dimensions.paddingDefault,
                    ),
                onAddToCalendarClick = onAddToCalendarClick,
            )
        }
    }
}

/**
 * Clickable icon-and-label row that hands the composition's Context to the supplied callback.
 */
@Composable
private fun AddToCalendarSection(
    modifier: Modifier = Modifier,
    onAddToCalendarClick: (Context) -> Unit,
) {
    // Remembered so the same interaction source survives recomposition and ripple state is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    // This scope is cancelled when the row leaves composition, so a launched click that has not
    // yet run is dropped.
    val coroutineScope = rememberCoroutineScope()
    // Read during composition and captured by the click lambda, so the callback receives the
    // Context current when this row was composed.
    val context = LocalContext.current

    // The ripple is unbounded, so it may spread past the row's bounds.
    return Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            onClick = { coroutineScope.launch { onAddToCalendarClick(context) } },
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon has no content description; the Button1 label beside it carries the action
        // text, and both use the same accent colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_appointment_calendar),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimensions.paddingBig),
            tint = AppTheme.colors.accentPrimary,
        )

        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))

        Button1(
            text = stringResource(R.string.mystar_leafpage_booking_appointment_post_dialog_success_notification_action),
            modifier = Modifier.wrapContentSize(),
            color = AppTheme.colors.accentPrimary,
        )
    }
}

/**
 * Draws its own leading divider, the option card, and then address cards.
 */
@Composable
private fun BookingSummaryMobilityOptions(
    modifier: Modifier,
    summary: MobilityOptionSummary,
) {
    // This divider uses the caller's modifier, which is fillMaxWidth at the only call site, plus
    // horizontal padding.
    HorizontalDivider(
        modifier = modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
        thickness = AppTheme.dimensions.expandableListDividerHeight,
        color = AppTheme.colors.grey3,
    )
    BookingSummaryCardSection(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(
            id = R.string.mystar_leafpage_oab_overview_your_booking_mobility_title,
        ),
        description = summary.title,
        price = summary.formattedPrice,
    )

    // The address block, with its own divider, is skipped entirely when both addresses are null.
    if (summary.pickUpAddress != null || summary.deliveryAddress != null) {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )

        // Example: pickup and delivery both set to the same street produce one combined
        // collect-and-delivery card, as in the address preview. The non-null check stops two nulls
        // from counting as equal, although the outer check already rules that case out.
        if (summary.pickUpAddress == summary.deliveryAddress && summary.pickUpAddress != null) {
            BookingSummaryCardSection(
                modifier = modifier,
                title = stringResource(
                    id = R.string.mystar_leafpage_oab_mobility_options_card_collect_and_delivery_address_label,
                ),
                description = summary.pickUpAddress,
                iconRes = R.drawable.ic_poi,
            )
            // Returning early keeps the separate pickup and delivery cards below from repeating
            // the same address.
            return
        }

        // Reached when the addresses differ or only one is set; each non-null address gets its own
        // card, pickup first.
        summary.pickUpAddress?.let { pickUpAddress ->
            BookingSummaryCardSection(
                modifier = modifier,
                title = stringResource(
                    id = R.string.mystar_leafpage_oab_overview_your_booking_collection_address_title,
                ),
                description = pickUpAddress,
                iconRes = R.drawable.ic_poi,
            )
        }

        summary.deliveryAddress?.let { deliveryAddress ->
            BookingSummaryCardSection(
                modifier = modifier,
                title = stringResource(
                    id = R.string.mystar_leafpage_oab_overview_your_booking_delivery_address_title,
                ),
                description = deliveryAddress,
                iconRes = R.drawable.ic_poi,
            )
        }
    }
}

/**
 * Preview of the list layout: three services, a mobility option with no addresses, and no calendar
 * row.
 */
@MyStarPreview
@Composable
fun BookingProductSummaryPreview() {
    AppTheme {
        YourBookingSummary(
            services = buildList {
                // This entry's comment is "", so its card has a blank description. Even with a
                // single entry it would still get the compact card, because "" counts as blank.
                add(
                    ServicesSummary(
                        title = "Small service",
                        formattedPrice = "$213.00",
                        comment = "",
                    ),
                )
                add(
                    ServicesSummary(
                        title = "Medium service + Seasons tyres change",
                        formattedPrice = "$13.00",
                    ),
                )
                add(
                    ServicesSummary(
                        title = "Body shop repair",
                        formattedPrice = "$349.00",
                    ),
                )
            },
            mobilityOption = MobilityOptionSummary(
                title = "Dropp Off to Sample Auto Workshop",
                formattedPrice = "$13.00",
            ),
            dateTime = "Thursday, 14 Nov",
            showAddToCalendar = false,
            onAddToCalendarClick = {},
        )
    }
}

/**
 * Preview of the compact card: a single service without a comment, plus identical pickup and
 * delivery addresses that trigger the combined address card.
 */
@MyStarPreview
@Composable
fun BookingProductSummaryWithAddressPreview() {
    AppTheme {
        YourBookingSummary(
            services = listOf(
                ServicesSummary(
                    title = "Small service",
                    formattedPrice = "$213.00",
                ),
            ),
            mobilityOption = MobilityOptionSummary(
                title = "Dropp Off to Sample Auto Workshop",
                formattedPrice = "$13.00",
                pickUpAddress = "1 Example Street, Sampletown",
                deliveryAddress = "1 Example Street, Sampletown",
            ),
            dateTime = "Thursday, 14 Nov",
            showAddToCalendar = false,
            onAddToCalendarClick = {},
        )
    }
}
