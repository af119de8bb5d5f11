/*
 * Builds a full-screen wash ticket screen from one WashTicketsViewState. It shows a dark header
 * with a back arrow and a title, a scrollable body with an available-tickets section above a
 * previous-tickets section, and an optional action bar at the bottom. WashTicketsContent chooses
 * loading placeholders, filled lists or an empty state from isLoading and the two ticket lists. It
 * passes the bottom bar to ActionButton. The three callbacks run only from clicks: dismiss from
 * the back arrow, and activateService or findStation from the action button.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.Action
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketPreviousViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationPreviousTicketContentLoading
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketAvailableContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketContentLoading
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketEmptyContent
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket.WashStationTicketPreviousContent
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextBlack
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite

/**
 * Entry composable for the screen. It reads viewState but never changes it, and it draws the
 * header, the body and then the action bar, from top to bottom.
 */
@Composable
fun WashTicketsContent(
    viewState: WashTicketsViewState,
    findStation: () -> Unit,
    activateService: () -> Unit,
    dismiss: () -> Unit
) {
    // The scroll state is remembered, so the body keeps its scroll position when a new viewState
    // causes recomposition.
    val scrollState = rememberScrollState()
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header is a Box, so the back arrow can align to the start and the title can sit
            // centred in the same row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(FixTextBlack)
            ) {
                // The arrow is tinted white to show on the black header, and its clickable area
                // comes from wrapContentSize plus the start padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterStart)
                        .padding(start = AppTheme.dimensions.paddingDefault)
                        .clickable {
                            dismiss()
                        },
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(FixWhite)
                )
                // The top padding is a fixed 20.dp while the bottom uses the theme's default
                // padding, so the title sits slightly low in the bar.
                Subtitle1(
                    text = viewState.yourTicketsText,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center)
                        .padding(
                            top = 20.dp,
                            bottom = AppTheme.dimensions.paddingDefault
                        ),
                    textColor = FixTextWhite
                )
            }
            // weight(1f) gives the body all the height left between the header and the action bar,
            // which keeps the bar pinned at the bottom. If previous tickets are shown or loading,
            // the surface2 colour fills the space behind them; otherwise the whole body takes the
            // available section's colour.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        if (hasPreviousTickets(viewState)) {
                            AppTheme.colors.surface2
                        } else {
                            AppTheme.colors.surfaceVisualArea
                        }
                    )
                    .verticalScroll(scrollState)
            ) {
                // This inner section paints its own surfaceVisualArea background, so it stands out
                // as a separate block when the body behind it is surface2.
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.surfaceVisualArea)
                        .padding(AppTheme.dimensions.paddingDefault)
                ) {
                    // While loading, placeholders replace the real list, even if availableTickets
                    // already holds items.
                    if (viewState.isLoading) {
                        AvailableTicketsLoading(viewState)
                    } else {
                        val availableTickets = viewState.availableTickets
                        // A null list and an empty list are treated the same and both lead to the
                        // empty-state content.
                        if (availableTickets != null && availableTickets.isNotEmpty()) {
                            Overline(
                                text = viewState.availableTicketsText.uppercase(),
                                textColor = AppTheme.colors.textSecondary,
                                modifier = Modifier
                                    .padding(bottom = AppTheme.dimensions.paddingDefault)
                            )
                            // Spacers go only between items. For example, three tickets have
                            // indices 0, 1 and 2 with lastIndex 2, so spacers follow items 0 and
                            // 1, giving two gaps and no trailing gap.
                            availableTickets.forEachIndexed { index, washTicketItem ->
                                WashStationTicketAvailableContent(
                                    viewState = washTicketItem
                                )
                                if (index != availableTickets.lastIndex) {
                                    Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                                }
                            }
                        } else {
                            // The empty-state content receives the whole viewState rather than a
                            // single item.
                            WashStationTicketEmptyContent(viewState)
                        }
                    }
                }
                // Unlike the available section, this one has no empty branch. A null or empty
                // previousTickets draws nothing here but the padding, which matches
                // hasPreviousTickets choosing the surfaceVisualArea background.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimensions.paddingDefault)
                ) {
                    if (viewState.isLoading) {
                        PreviousTicketsLoading(viewState)
                    } else {
                        val previousTickets = viewState.previousTickets
                        if (previousTickets != null && previousTickets.isNotEmpty()) {
                            Overline(
                                text = viewState.previousTicketsText.uppercase(),
                                textColor = AppTheme.colors.textSecondary,
                                modifier = Modifier
                                    .padding(bottom = AppTheme.dimensions.paddingDefault)
                            )
                            // The same rule as the available list puts spacers only between
                            // consecutive previous tickets.
                            previousTickets.forEachIndexed { index, washTicketItem ->
                                WashStationTicketPreviousContent(
                                    viewState = washTicketItem
                                )
                                if (index != previousTickets.lastIndex) {
                                    Spacer(Modifier.height(AppTheme.dimensions.paddingDefault))
                                }
                            }
                        }
                    }
                }
            }
            // The action bar sits outside the weighted, scrolling column, so it stays visible
            // however long the ticket lists are.
            ActionButton(viewState, activateService, findStation)
        }
    }
}

/**
 * Placeholder for the previous-tickets section: the real heading text over two skeleton rows.
 */
@Composable
private fun PreviousTicketsLoading(viewState: WashTicketsViewState) {
    Overline(
        text = viewState.previousTicketsText.uppercase(),
        textColor = AppTheme.colors.textSecondary,
        modifier = Modifier
            .padding(bottom = AppTheme.dimensions.paddingDefault)
    )
    Column(
        modifier = Modifier
    ) {
        WashStationPreviousTicketContentLoading()
        WashStationPreviousTicketContentLoading()
    }
}

/**
 * Placeholder for the available-tickets section: the real heading over a single skeleton ticket.
 */
@Composable
private fun AvailableTicketsLoading(viewState: WashTicketsViewState) {
    Overline(
        text = viewState.availableTicketsText.uppercase(),
        textColor = AppTheme.colors.textSecondary,
        modifier = Modifier
            .padding(bottom = AppTheme.dimensions.paddingDefault)
    )
    WashStationTicketContentLoading()
}

/**
 * Bottom bar with an explanation line and a full-width primary button. It draws nothing when
 * showActionButton is false.
 */
@Composable
private fun ActionButton(
    viewState: WashTicketsViewState,
    activateService: () -> Unit,
    findStation: () -> Unit
) {
    // Only this flag decides whether the bar appears. The button's label and behaviour come from
    // other fields.
    if (viewState.showActionButton) {
        // The shadow elevation reuses the default padding dimension, and the bottom uses the
        // larger paddingBig.
        Column(
            modifier = Modifier
                .shadow(AppTheme.dimensions.paddingDefault)
                .background(AppTheme.colors.surface1)
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingSmall,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingBig
                )
        ) {
            Button2(
                text = viewState.buttonActionExplanationText,
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.paddingSmall)
                    .align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
            // The click handler reads needToActivateService from the viewState of the current
            // composition. If it is true, the button calls activateService; otherwise it calls
            // findStation, so exactly one callback runs per click.
            MyStarPrimaryButton(
                text = viewState.buttonActionText,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (viewState.needToActivateService) {
                        activateService()
                    } else {
                        findStation()
                    }
                }
            )
        }
    }
}

// While loading, the previous tickets section shows placeholders, so it counts as present.
private fun hasPreviousTickets(viewState: WashTicketsViewState) =
    viewState.isLoading or (viewState.previousTickets != null && (viewState.previousTickets?.isNotEmpty() ?: false))

/**
 * Design-time preview. It does not load anything and passes no-op lambdas for all three callbacks.
 */
@MyStarPreview
@Composable
fun WashTicketsContentPreview() {
    // This list serves as the programDescription for both sample tickets.
    val programs = listOf(
        "Waschen",
        "Radwäsche",
        "Trocken",
        "Unterbodenwäsche"
    )
    // WashTicketsViewState is built here with positional arguments, so if its constructor
    // parameters are reordered, the preview will bind values to other fields with no compile error
    // whenever the types still match.
    WashTicketsContent(
        viewState = WashTicketsViewState(
            false,
            "No tickets available",
            "Title",
            true,
            false,
            "Action",
            "Explanation to activate service or usage of the action button to find a wash station",
            "Previous tickets",
            "Available tickets",
            listOf(
                WashTicketItemDetailViewState(
                    title = "Enter ticketEnter ticketEnter",
                    code = "123 456 789",
                    badgeText = "Expires in 30 days",
                    programName = "TestProgram",
                    programDescription = programs,
                    totalPriceWithUnit = "20€",
                    isRedeemed = false,
                    goToDetailsAction = Action(R.drawable.ic_chevron_right, "View details") {}
                )
            ),
            listOf(
                WashTicketPreviousViewState(
                    badgeText = "Expired",
                    programName = "Silver Program",
                    programDescription = programs,
                    totalPriceWithUnit = "20€",
                    action = Action(R.drawable.ic_chevron_right, "View details") {}
                )
            )
        ),
        findStation = {},
        activateService = {},
        dismiss = {}
    )
}
