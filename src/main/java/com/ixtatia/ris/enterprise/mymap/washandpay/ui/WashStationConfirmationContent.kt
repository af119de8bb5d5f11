/*
 * Renders the purchase-confirmation screen for a car-wash ticket from one
 * WashStationConfirmationViewState. A title bar and divider sit outside the scrolling area, so
 * they stay in place. Below them a scrollable column holds, in order: a checkmark, feedback texts,
 * the ticket code card, a share action, the station, how-to, order and support sections, and
 * finally the redeem and go-to-tickets buttons. Every text, flag and callback comes from the view
 * state; the only state kept here is the scroll position. A preview function builds a sample state
 * to render the screen.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation.WashStationConfirmationViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.HowToSectionContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.SupportSectionContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationPoiContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketAvailableContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashTicketOrderContent

/**
 * Stateless apart from scrolling: it renders whatever the given view state holds and forwards user
 * actions to the lambdas stored in it, so the caller owns every behavior, including what happens
 * when redeem is tapped.
 */
@Composable
fun WashStationConfirmationContent(
    viewState: WashStationConfirmationViewState,
) {
    // All content is composed inside the AppTheme wrapper, and the AppTheme.dimensions, colors and
    // typography values used below are read within it.
    AppTheme {
        // The scroll offset is remembered across recompositions. It is attached only to the inner
        // Column, so the title and divider above it never scroll away.
        val verticalScroll: ScrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The full-width Box gives the title room to be centered. wrapContentSize keeps the
            // text at its own width, so Alignment.Center places it in the middle instead of
            // stretching it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Subtitle1(
                    text = viewState.leafPageTitle,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(
                            top = 20.dp,
                            bottom = AppTheme.dimensions.paddingDefault,
                        )
                )
            }
            // Inset by paddingDefault on both sides, this line separates the fixed header from the
            // scrolling body. It uses grey3 rather than a theme divider default.
            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                    ),
                color = AppTheme.colors.grey3
            )
            // Fills the space left below the header. Because background comes before
            // verticalScroll in the modifier chain, the surfaceVisualArea color paints the visible
            // viewport rather than scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppTheme.colors.surfaceVisualArea)
                    .verticalScroll(verticalScroll)
            ) {
                // The tint replaces the drawable's own colors with the theme's contrast color, so
                // the checkmark follows the active palette.
                Image(
                    painter = painterResource(R.drawable.ic_checkmark_large),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            top = AppTheme.dimensions.paddingLarge,
                            bottom = AppTheme.dimensions.paddingMedium
                        ),
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colors.contrast
                    )
                )
                // Centered horizontally within the column, with side padding so long titles wrap
                // inside the screen margins.
                Headline5Serif(
                    text = viewState.feedbackTitle,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                            bottom = AppTheme.dimensions.paddingMedium
                        ),

                    )
                // The description is an AnnotatedString, so parts of it can carry tags. body1 is
                // merged with the primary text color and centered alignment, so only those two
                // properties override the typography.
                ClickableText(
                    text = viewState.feedbackDescription,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                            bottom = AppTheme.dimensions.paddingSmall
                        ),
                    style = AppTheme.typography.body1.merge(
                        TextStyle(
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center
                        )
                    ),
                    onClick = remember(viewState) {
                        { offset ->
                            viewState
                                .feedbackDescription
                                .getStringAnnotations("Link", offset, offset)
                                .firstOrNull()
                                ?.let { viewState.myCarWashTicketsClicked() }
                        }
                    }
                )
                // The extra paddingLarge below separates the explanatory texts from the ticket
                // card that follows.
                Body2(
                    text = viewState.feedbackNote,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.dimensions.paddingDefault,
                            end = AppTheme.dimensions.paddingDefault,
                            bottom = AppTheme.dimensions.paddingLarge
                        ),
                    color = AppTheme.colors.textSecondary,
                )
                // Inset with paddingLarge instead of the paddingDefault used by the texts, so the
                // ticket card sits narrower than the text above.
                WashStationTicketAvailableContent(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = AppTheme.dimensions.paddingLarge,
                            end = AppTheme.dimensions.paddingLarge
                        ),
                    viewState = viewState.ticketViewState
                )
                // Receives the share Action from the view state as is; its icon, label and click
                // handler are all decided by whoever builds the state.
                ShareCodeContent(viewState.actionShareCode)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingLarge))
                // Receives the station view state directly. In the preview this is the
                // AvailableViewState variant, carrying send-to-car and route actions.
                WashStationPoiContent(viewState.poiViewState)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
                // HowToSectionContent and SupportSectionContent take no arguments, so their
                // content does not change with the view state.
                HowToSectionContent()
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
                // Order details come from orderViewState, separate from ticketViewState even
                // though both hold a program name.
                WashTicketOrderContent(viewState.orderViewState)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
                SupportSectionContent()
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
                // The button block is the last child of the scrolling column, not pinned to the
                // bottom, so the user must scroll to the end to reach it. The surface2 background
                // spans the full width.
                Box(
                    modifier = Modifier
                        .background(color = AppTheme.colors.surface2)
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                AppTheme.dimensions.paddingDefault
                            )
                    ) {
                        // The loading flag comes straight from redeemLoading, and the click
                        // handler is passed through unchanged. Whether taps are ignored while
                        // loading is decided inside MyStarPrimaryButton.
                        MyStarPrimaryButton(
                            text = viewState.buttonRedeemedText,
                            modifier = Modifier.fillMaxWidth(),
                            loading = viewState.redeemLoading,
                            onClick = viewState.onRedeemTicketClicked
                        )
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                        // paddingMedium above separates the two buttons. The secondary button has
                        // no loading state and always forwards to onGoToMyTicketsClicked.
                        MyStarSecondaryButton(
                            text = viewState.buttonGoToTicketsText,
                            modifier = Modifier.fillMaxWidth(),
                            onClick = viewState.onGoToMyTicketsClicked
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a complete sample state so the whole screen renders in the IDE preview. All callbacks are
 * empty lambdas. The sample feedbackDescription carries no annotations, so tapping the description
 * in this preview never finds a "Link" range and never calls myCarWashTicketsClicked.
 */
@MyStarPreview
@Composable
fun WashStationConfirmationContentPreview() {

    WashStationConfirmationContent(
        viewState = WashStationConfirmationViewState(
            leafPageTitle = "Your summary",
            feedbackTitle = "Thank you for your purchase!",
            feedbackDescription = AnnotatedString("Please check your email for transaction details or visit to review your ticket"),
            feedbackNote = "Please note the local conditions on site",
            onRedeemTicketClicked = { },
            onGoToMyTicketsClicked = { },
            myCarWashTicketsClicked = { },
            ticketViewState = WashTicketItemDetailViewState(
                title = "Enter the code at the washing station",
                code = "665 507 94",
                badgeText = "Expires in 20.04.2024",
                programName = "Silver Program",
                programDescription = listOf("Waschen", "Radwäsche", "Trocken", "Unterbodenwäsche"),
                totalPriceWithUnit = "9,99€",
                isRedeemed = false
            ),
            orderViewState = WashTicketDetailOrderViewState(
                title = "Your order",
                programName = "Silver program",
                description = listOf("Test", "Test2"),
                quantityText = "Quantity",
                quantityAmountText = "1",
                totalCostsText = "Total incl. VAT",
                totalCostsAmountWithUnit = "20€",
                purchaseDateTitle = "Purchase Date",
                purchaseDateText = "20.04.2024",
            ),
            actionShareCode = Action(
                drawableRes = R.drawable.ic_share_android,
                text = "Share code",
                onClick = { }
            ),
            poiViewState =
            WashTicketDetailPoiViewState.AvailableViewState(
                stationHeadline = "Wash station",
                stationRedeemedDescription = "Your car wash ticket can be redeemed at this wash station",
                poiImageUrl = "",
                washStationName = "Wash Station Name",
                washStationLocationFormatted = "Max Mustermann Str. 34, Stuttgart",
                actionSendToCar = Action(
                    drawableRes = R.drawable.ic_share_android,
                    text = "Send to vehicle",
                    onClick = { },
                ),
                actionRoute = Action(
                    drawableRes = R.drawable.ic_quick_route,
                    text = "Route",
                    onClick = { }
                )
            ),
            redeemLoading = false,
            buttonRedeemedText = "Mark as redeemed",
            buttonGoToTicketsText = "Go to my tickets",
        )
    )
}
