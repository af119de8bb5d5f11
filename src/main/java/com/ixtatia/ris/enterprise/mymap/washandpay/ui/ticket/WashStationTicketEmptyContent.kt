/*
 * Draws the empty state of the wash tickets list as a ticket-shaped card with a surface fill and a
 * thin border. The card centres a column holding a tinted icon above the view state's empty text.
 * The preview wraps a sample WashTicketsViewState in AppTheme, because the content reads its
 * colours and dimensions from that theme.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Headline6Grotesque
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsViewState
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.shape.TicketShape

@Composable
internal fun WashStationTicketEmptyContent(
    viewState: WashTicketsViewState,
    modifier: Modifier = Modifier
) {
    // The background and the border each build their own TicketShape with the same circleRadius
    // and cornerSize. Keep both pairs equal, or the border outline will no longer follow the
    // filled shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colors.surface1,
                shape = TicketShape(
                    circleRadius = 15.dp,
                    cornerSize = CornerSize(8.dp)
                )
            )
            .border(
                border = BorderStroke(1.dp, TicketShape.ticketBorderColor),
                shape = TicketShape(
                    circleRadius = 15.dp,
                    cornerSize = CornerSize(8.dp)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Column has no width modifier, so it is as wide as its widest child, and the Box
        // centres it. Padding is only added at the top and bottom.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    top = AppTheme.dimensions.paddingBig,
                    bottom = AppTheme.dimensions.paddingBig
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon overrides the Column's Start alignment to sit centred within the Column.
            // The tint recolours the whole drawable with grey3.
            Icon(
                modifier = Modifier
                    .size(67.dp)
                    .align(Alignment.CenterHorizontally),
                tint = AppTheme.colors.grey3,
                painter = painterResource(id = R.drawable.ic_no_wash_tickets),
                contentDescription = ""
            )
            // The text keeps the Column's Start alignment, and emptyText is the only field of the
            // view state read here.
            Headline6Grotesque(
                text = viewState.emptyText,
                color = AppTheme.colors.textTertiary,
            )
        }
    }
}

/**
 * Preview entry point that supplies AppTheme so that AppTheme.colors and AppTheme.dimensions
 * resolve.
 */
@MyStarPreview
@Composable
fun WashStationTicketContentEmptyPreview() {
    AppTheme {
        WashStationActiveContentPreview()
    }
}

/**
 * Only emptyText from this sample state reaches the rendered output; the other values do not
 * affect the empty content.
 */
@Composable
private fun WashStationActiveContentPreview() = WashStationTicketEmptyContent(
    WashTicketsViewState(
        emptyText = "No wash tickets yet", yourTicketsText = "Your tickets", showActionButton = true,
        needToActivateService = false, buttonActionText = "Buy ticket", buttonActionExplanationText = "",
        previousTicketsText = "Previous tickets", availableTicketsText = "Available tickets"
    )
)
