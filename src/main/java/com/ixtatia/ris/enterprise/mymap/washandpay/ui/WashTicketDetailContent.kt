/*
 * Renders the wash ticket detail screen from one WashTicketDetailViewState: a fixed title and
 * divider sit above a scrollable body holding the local-conditions note, the ticket code card, an
 * optional share link, the station, an optional how-to section, the order summary, support and a
 * footer with action buttons. Flags and nullable fields in the state decide what appears. When the
 * redeem action is absent, the purchase-again button is promoted to primary style. Clicks go to
 * the onClick lambdas carried by Action and ButtonAction. The only state held here is the scroll
 * position.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.ButtonAction
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.HowToSectionContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.SupportSectionContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationPoiContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketAvailableContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashTicketOrderContent
import kotlin.collections.listOf

/**
 * Only the inner column scrolls. The title and divider sit in the outer column, outside
 * verticalScroll, so they stay pinned while the body moves beneath them.
 */
@Composable
internal fun WashTicketDetailContent(viewState: WashTicketDetailViewState) {
    AppTheme {
        // The remembered scroll offset survives recomposition, for example when a button's loading
        // flag changes. It starts again at the top once this composable leaves composition.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box is full width, so the title's own align(Center) places it in the middle of
            // the screen. This overrides the Box's TopStart default.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Top padding and bottom padding differ here. The fixed 20.dp above gives the
                // header its height, and the theme's default padding below separates it from the
                // divider.
                Subtitle1(
                    text = viewState.leafPageTitle,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(
                            top = 20.dp,
                            bottom = AppTheme.dimensions.paddingDefault,
                        ),
                )
            }
            // The divider is inset by the default padding on both sides, so it does not touch the
            // screen edges.
            HorizontalDivider(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.paddingDefault, end = AppTheme.dimensions.paddingDefault),
                color = AppTheme.colors.grey3,
            )
            // fillMaxSize comes before verticalScroll. The grey background therefore covers all
            // the height left under the header even when the content is short, while longer
            // content scrolls inside it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppTheme.colors.surfaceVisualArea)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This leading spacer is applied whether or not the conditions note follows. The
                // ticket card keeps the same gap from the divider in both cases.
                Spacer(Modifier.height(AppTheme.dimensions.paddingBig))
                // The local-conditions note is only shown for a ticket that is not yet redeemed.
                // Once isRedeemed is true, the ticket card follows directly after the leading
                // spacer.
                if (!viewState.ticketViewState.isRedeemed) {
                    Body2(
                        text = viewState.localConditionText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = AppTheme.dimensions.paddingDefault,
                                end = AppTheme.dimensions.paddingDefault,
                                bottom = AppTheme.dimensions.paddingBig,
                            ),
                        color = AppTheme.colors.textSecondary,
                    )
                }
                // Large side padding makes the ticket card narrower than the sections below, which
                // use no or default padding.
                WashStationTicketAvailableContent(
                    viewState = viewState.ticketViewState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = AppTheme.dimensions.paddingLarge, end = AppTheme.dimensions.paddingLarge),
                )
                // The share link appears only when actionShareCode is non-null. ShareCodeContent
                // extends ColumnScope so that it can centre itself horizontally within this
                // column.
                viewState.actionShareCode?.let {
                    ShareCodeContent(actionShareCode = it)
                }
                Spacer(Modifier.height(AppTheme.dimensions.paddingLarge))
                WashStationPoiContent(
                    viewState = viewState.poiViewState,
                )
                // The spacer and the how-to section are gated together. When the section is
                // hidden, no extra gap is left between the station and the order summary.
                if (viewState.showHowToSection) {
                    Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                    HowToSectionContent()
                }
                Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                WashTicketOrderContent(
                    viewState = viewState.orderViewState,
                )
                Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                SupportSectionContent()
                Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                // The footer band uses surface2 across the full width. Its inner column supplies
                // the default padding around the buttons.
                Box(modifier = Modifier.background(color = AppTheme.colors.surface2).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The redeem button is drawn only when onRedeemTicketAction is non-null.
                        // Its loading flag is passed through, so the button can show progress
                        // while the action runs.
                        viewState.onRedeemTicketAction?.let { onRedeemTicketAction ->
                            MyStarPrimaryButton(
                                text = onRedeemTicketAction.text,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                loading = onRedeemTicketAction.isLoading,
                                onClick = onRedeemTicketAction.onClick,
                            )
                        }
                        // isPrimary is true exactly when there is no redeem action, so the footer
                        // never shows two primary buttons. In the preview a redeem action is
                        // present, so Purchase again renders as the secondary button below Mark as
                        // redeemed.
                        ShowPurchaseAgainButton(
                            isPrimary = viewState.onRedeemTicketAction == null,
                            onPurchaseAgainTicketAction = viewState.onPurchaseAgainTicketAction,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The purchase-again action is non-nullable, so this button is always rendered. Only its style
 * changes, and text, loading and onClick are passed through unchanged in both branches.
 */
@Composable
fun ShowPurchaseAgainButton(isPrimary: Boolean, onPurchaseAgainTicketAction: ButtonAction) {
    if (isPrimary) {
        // In the primary branch this is the first and only footer button, so no spacer is added
        // above it.
        MyStarPrimaryButton(
            text = onPurchaseAgainTicketAction.text,
            modifier = Modifier
                .fillMaxWidth(),
            loading = onPurchaseAgainTicketAction.isLoading,
            onClick = onPurchaseAgainTicketAction.onClick,
        )
    } else {
        // In the secondary branch the redeem button sits just above. The medium spacer separates
        // the two buttons, since the enclosing column has no spacing of its own.
        Spacer(Modifier.height(AppTheme.dimensions.paddingMedium))
        MyStarSecondaryButton(
            text = onPurchaseAgainTicketAction.text,
            modifier = Modifier
                .fillMaxWidth(),
            loading = onPurchaseAgainTicketAction.isLoading,
            onClick = onPurchaseAgainTicketAction.onClick,
        )
    }
}

/**
 * The icon and label form one row, and a tap anywhere on the row triggers the action's onClick.
 * The top padding is applied before clickable, so that gap lies outside the touch area.
 */
@Composable
fun ColumnScope.ShareCodeContent(actionShareCode: Action) {
    Row(
        modifier = Modifier
            .padding(top = AppTheme.dimensions.paddingLarge)
            .align(Alignment.CenterHorizontally)
            .background(
                color = Color.Transparent,
                shape = AppTheme.shapes.roundedCornerMediumRadius,
            )
            .clickable(onClick = actionShareCode.onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The drawable is fixed here and tinted with accentPrimary. This matches the label, which
        // uses textAccentPrimary.
        Image(
            painter = painterResource(R.drawable.ic_share_android),
            contentDescription = "",
            modifier = Modifier.padding(AppTheme.dimensions.paddingTiny),
            colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary),
        )
        // A tiny gap is added on top of each child's own tiny padding. Together they set the
        // distance between the icon and the label.
        Spacer(Modifier.width(AppTheme.dimensions.paddingTiny))
        // The label text comes straight from the Action, so the caller supplies any localisation.
        Button1(
            text = actionShareCode.text,
            modifier = Modifier.padding(AppTheme.dimensions.paddingTiny),
            color = AppTheme.colors.textAccentPrimary,
        )
    }
}

/**
 * The preview supplies an unredeemed ticket with a share action, the how-to flag set and a redeem
 * action present. Every optional part of the screen is therefore visible, and purchase-again
 * appears in its secondary style.
 */
@MyStarPreview
@Composable
fun WashTicketDetailContentPreview() {
    // The station uses the AvailableViewState variant of WashTicketDetailPoiViewState. All onClick
    // lambdas are empty, so taps in the preview do nothing.
    WashTicketDetailContent(
        viewState = WashTicketDetailViewState(
            leafPageTitle = "Your summary",
            localConditionText = "Please note the local conditions on site",
            ticketViewState = WashTicketItemDetailViewState(
                title = "Enter the code at the washing station",
                code = "665 507 94",
                badgeText = "Expires in 20.04.2024",
                programName = "Silver Program",
                programDescription = listOf("Waschen", "Radwäsche", "Trocken", "Unterbodenwäsche"),
                totalPriceWithUnit = "9,99€",
                isRedeemed = false,
            ),
            actionShareCode = Action(
                drawableRes = R.drawable.ic_share_android,
                text = "Share code",
                onClick = {},
            ),
            poiViewState = WashTicketDetailPoiViewState.AvailableViewState(
                stationHeadline = "Wash station",
                stationRedeemedDescription = "Your car wash ticket can be redeemed at this wash station",
                poiImageUrl = "",
                washStationName = "Wash Station Name",
                washStationLocationFormatted = "Max Mustermann Str. 34, Stuttgart",
                actionSendToCar = Action(
                    drawableRes = R.drawable.ic_share_android,
                    text = "Send to vehicle",
                    onClick = {},
                ),
                actionRoute = Action(
                    drawableRes = R.drawable.ic_quick_route,
                    text = "Route",
                    onClick = {},
                ),
            ),
            orderViewState = WashTicketDetailOrderViewState(
                title = "Your order",
                programName = "Silver program",
                description = listOf("Test", "Test2"),
                quantityText = "Quantity",
                quantityAmountText = "1",
                totalCostsText = "Total incl. VAT",
                totalCostsAmountWithUnit = "20€",
                purchaseDateTitle = "Purchase date",
                purchaseDateText = "20.04.2024",
            ),
            showHowToSection = true,
            buttonGoToTicketsText = "Go to tickets",
            onRedeemTicketAction = ButtonAction(
                isLoading = false,
                text = "Mark as redeemed",
                onClick = {},
            ),
            onPurchaseAgainTicketAction = ButtonAction(
                isLoading = false,
                text = "Purchase again",
                onClick = {},
            ),
        ),
    )
}
