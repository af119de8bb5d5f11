/*
 * Renders a horizontally scrolling strip of booked-appointment cards, each showing a date, a
 * reason, an optional chevron and a row of action buttons. The overview composable passes every
 * entry of its view state, the shared navigator and the sub-leaf flag to the card composable.
 * Tapping a clickable card or its primary button runs the view state's callback first. It then
 * asks the navigator to open the appointment booking destination, with a bundle built from the
 * card's booking item. A preview builds two sample overviews wired to a navigator that does
 * nothing.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.BookingItem
import com.ixtatia.mycar.aftersales.data.domain.model.booking.toAppointment
import com.ixtatia.mycar.aftersales.ui.screens.appointment.AppointmentLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.common.extensions.getActivity
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.MyStarAutoResizingTextView
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.shared.components.MBSecondaryTextButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.adjustFontSizeForDensityLanguage
import org.koin.compose.koinInject

/**
 * Outer size of the calendar icon in dp; the grey background and the tiny padding are drawn inside
 * this box, so the glyph itself is smaller.
 */
private const val ICON_SIZE = 42

/**
 * Fixed height in dp of each card's info row; the 42 dp icon fits inside it, and the text column
 * fills this height.
 */
private const val CARD_CONTENT_HEIGHT = 58

/**
 * The navigator defaults to the instance resolved by Koin, so callers only pass one explicitly
 * when Koin is unavailable, as in the preview.
 */
@Composable
fun BookedAppointmentOverviewComposeView(
    viewState: BookedAppointmentOverviewViewState,
    asSubLeafPage: Boolean = false,
    navigator: UiNavigator = koinInject()
) {
    AppTheme {
        Column(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title string is formatted with the number of booked appointments as its
            // argument, so it updates whenever the list size changes.
            Overline(
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                ),
                text = stringResource(
                    id = R.string.mystar_home_card_service_booking_overview_title,
                    viewState.bookedAppointments.size
                ),
                color = AppTheme.colors.textSecondary,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
            // The same list state drives both the LazyRow and the snap fling behavior, so a fling
            // settles on an item boundary of this row.
            val lazyListState = rememberLazyListState()
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                ),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.Top,
                flingBehavior = rememberSnapFlingBehavior(
                    lazyListState = lazyListState
                )
            ) {
                // Items are keyed by id, so a card keeps its composition state when the list
                // reorders; LazyRow requires these keys to be unique within the list.
                items(
                    viewState.bookedAppointments,
                    key = { it.id }
                ) { appointment ->
                    BookedAppointmentComposeView(
                        appointment,
                        asSubLeafPage,
                        navigator
                    )
                }
            }
        }
    }
}

/**
 * One appointment card. It is clickable only when the view state carries an onNext callback, and
 * it shows a divider and buttons only when actions are present.
 */
@Composable
fun BookedAppointmentComposeView(
    viewState: BookedAppointmentViewState,
    asSubLeafPage: Boolean,
    navigator: UiNavigator
) {
    val context = LocalContext.current
    // Modifier order matters here: shadow and background come before padding, so the coloured
    // surface includes the padding. Clickable also comes before padding, so the whole card,
    // padding included, is the touch target.
    Column(
        modifier = Modifier
            .shadow(
                elevation = AppTheme.dimensions.paddingTiny,
                shape = AppTheme.shapes.roundedCornerMediumRadius,
            )
            .background(AppTheme.colors.surface2)
            .wrapContentHeight()
            .fillMaxWidth()
            .then(
                viewState.onNext?.let {
                    // The card's own callback runs before navigation, so any state change it makes
                    // happens before the details screen opens.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            it.invoke()
                            openAppointmentDetails(
                                context,
                                viewState.appointmentBooking,
                                navigator,
                                asSubLeafPage
                            )
                        }
                    )
                } ?: Modifier
            )
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
            )
    ) {
        // onNext is passed down so that the chevron appears exactly when the card is clickable.
        AppointmentInfo(viewState.dateOfAppointment, viewState.appointmentReason, viewState.onNext)

        // Without actions, the divider is skipped and ActionButtons renders an empty row. The
        // vehicle-service preview with an empty list shows this case.
        if (viewState.buttonActions.isNotEmpty()) {
            HorizontalDivider(
                color = AppTheme.colors.grey3
            )
        }

        ActionButtons(
            list = viewState.buttonActions,
            item = viewState.appointmentBooking,
            navigator = navigator,
            asSubLeafPage = asSubLeafPage
        )
    }
}

@Composable
private fun AppointmentInfo(
    dateOfAppointment: String,
    appointmentReason: String,
    onNext: (() -> Unit)?
) {
    // Height is fixed rather than wrapped, so every card in the row keeps the same info-area
    // height whatever the text length.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(CARD_CONTENT_HEIGHT.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            modifier = Modifier
                .size(ICON_SIZE.dp)
                .background(AppTheme.colors.grey1, AppTheme.shapes.roundedCornerSmallRadius)
                .padding(AppTheme.dimensions.paddingTiny),
            painter = painterResource(id = R.drawable.ic_appointment_calendar),
            contentDescription = "",
            colorFilter = ColorFilter.tint(AppTheme.colors.contrastInverted)
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))

        // SpaceBetween pins the date to the top and the reason to the bottom of the remaining
        // height, which is 58 dp minus the default bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    bottom = AppTheme.dimensions.paddingDefault
                ),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Weights split the row width: with the chevron present, the date gets 1 / 1.1,
                // about 91 percent, and the chevron about 9 percent. Without the chevron, the date
                // takes the full width.
                MyStarAutoResizingTextView(
                    dateOfAppointment,
                    AppTheme.colors.textPrimary,
                    AppTheme.typography.subtitle1.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    18.sp,
                    modifier = Modifier.weight(1f)
                )
                onNext?.let {
                    Image(
                        modifier = Modifier
                            .weight(0.1f),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = ""
                    )
                }
            }

            // The reason is limited to one line and ellipsized, so a long reason cannot push the
            // layout past the fixed row height.
            CustomText(
                text = appointmentReason,
                style = adjustFontSizeForDensityLanguage(
                    AppTheme.typography.body1.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                    appointmentReason,
                    16.sp,
                    14.sp,
                ),
                color = AppTheme.colors.textSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Lays out one button per action in list order, each with weight 1f, so two actions share the
 * width equally. An empty list leaves an empty full-width row.
 */
@Composable
private fun ActionButtons(
    list: List<BookedAppointmentViewState.Action>,
    item: BookingItem?,
    navigator: UiNavigator,
    asSubLeafPage: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEach { action ->
            when (action) {
                is BookedAppointmentViewState.Action.Primary -> {
                    // The context is read here in composable scope because the onClick lambda
                    // below is not composable and cannot access LocalContext.
                    val context = LocalContext.current
                    // The button label comes from a fixed string resource. The click runs the
                    // action's callback and then opens the details screen for this card's booking
                    // item.
                    MBPrimaryTextButton(
                        text = stringResource(
                            id = R.string.mystar_home_card_service_booking_overview_view_more
                        ),
                        modifier = Modifier
                            .weight(1f),
                        onClick = {
                            action.onClick()
                            openAppointmentDetails(context, item, navigator, asSubLeafPage)
                        }
                    )
                }

                is BookedAppointmentViewState.Action.Secondary -> {
                    // The secondary button only runs its callback; it never navigates.
                    MBSecondaryTextButton(
                        text = stringResource(
                            id = R.string.mystar_home_card_service_booking_overview_remind_me_later
                        ),
                        modifier = Modifier
                            .weight(1f),
                        onClick = { action.onClick() }
                    )
                }
            }
        }
    }
}

/**
 * Navigation happens only when getActivity on the context returns a non-null activity; otherwise
 * the call does nothing. A null booking item skips toAppointment, and the bundle is created with
 * null for the appointment.
 */
private fun openAppointmentDetails(
    context: Context,
    bookingItem: BookingItem?,
    navigator: UiNavigator,
    asSubLeafPage: Boolean
) {
    context.getActivity()?.let {
        navigator.navigateTo(
            NavigationParams(
                NavigationDestination.APPOINTMENT_BOOKING.destinationString,
                AppointmentLeafPageFragment.createNavigationBundle(
                    asSubLeafPage,
                    bookingItem?.toAppointment()
                )
            ),
            it
        )
    }
}

/**
 * Shows both layouts stacked: a home-screen overview with two cards that each have both buttons,
 * and a vehicle-service overview with one card and no buttons.
 */
@MyStarPreview
@Composable
fun BookedAppointmentPreview() {
    // The secondary action is listed first, so "remind me later" appears left of "view more" in
    // each card.
    val actions = listOf(
        BookedAppointmentViewState.Action.Secondary("Remind me later") {},
        BookedAppointmentViewState.Action.Primary("View more") {}
    )
    val bookedAppointmentHomeScreen = BookedAppointmentOverviewViewState(
        listOf(
            BookedAppointmentViewState(
                id = "1",
                "Wed, 15/11/2024, 11:00 AM",
                "Next Maintenance 1",
                actions,
                { },
            ),
            BookedAppointmentViewState(
                id = "2",
                "Wed, 16/11/2024, 11:00",
                "Next Maintenance 2",
                actions,
                { },
            ),
        )
    )
    // The empty action list demonstrates the card without a divider or buttons, while it stays
    // clickable through its non-null onNext.
    val bookedAppointmentVehicleServicePage = BookedAppointmentOverviewViewState(
        listOf(
            BookedAppointmentViewState(
                id = "1",
                "Wed, 15/11/2024, 11:00 AM",
                "Next Maintenance 1",
                listOf(),
                { },
            ),
        )
    )
    // A no-op navigator lets the preview render without dependency injection; clicks in the
    // preview never navigate.
    val uiNavigatorMock = object : UiNavigator {
        override fun navigateTo(navigationParams: NavigationParams, activity: Activity) {}
    }
    AppTheme {
        Column {
            BookedAppointmentOverviewComposeView(
                bookedAppointmentHomeScreen,
                asSubLeafPage = false,
                navigator = uiNavigatorMock
            )
            BookedAppointmentOverviewComposeView(
                bookedAppointmentVehicleServicePage,
                asSubLeafPage = false,
                navigator = uiNavigatorMock
            )
        }
    }
}
