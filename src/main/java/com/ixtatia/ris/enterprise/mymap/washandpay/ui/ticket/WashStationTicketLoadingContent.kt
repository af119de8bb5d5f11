/*
 * Draws a loading placeholder for a wash-station ticket: a ticket-shaped card holding skeleton
 * bars, split by a dotted line into a centred two-bar header and a lower block of detail bars. The
 * same TicketShape is built twice, once for the fill and once for the border. Its height argument
 * is derived from the theme paddings and the skeleton height, so it stays tied to the layout
 * inside. A preview shows the card inside a padded column.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.leafpage.shared.components.defaultSkeletonHeight
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.shape.TicketShape

@Composable
fun WashStationTicketContentLoading(modifier: Modifier = Modifier) {
    // This matches the distance from the card's top edge down to the dotted line, if each bar is
    // defaultSkeletonHeight tall: paddingMedium top padding, bar, paddingTiny gap, bar, then the
    // line's paddingDefault top padding. Changing any of those paddings means changing this sum
    // too.
    val ticketHeight = AppTheme.dimensions.paddingDefault +
        AppTheme.dimensions.paddingMedium +
        AppTheme.dimensions.paddingTiny +
        defaultSkeletonHeight * 2

    // The background and border get identical TicketShape arguments so the outline traces the
    // filled shape exactly. If one set changes without the other, fill and border drift apart.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                AppTheme.colors.surface3,
                TicketShape(
                    15.dp,
                    CornerSize(8.dp),
                    ticketHeight
                )
            )
            .border(
                BorderStroke(1.dp, TicketShape.ticketBorderColor),
                TicketShape(
                    15.dp,
                    CornerSize(8.dp),
                    ticketHeight
                )
            )
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingMedium,
                bottom = AppTheme.dimensions.paddingMedium
            ),
        Alignment.Center
    ) {
        // Start alignment applies to the lower bars, while the two header bars override it with
        // CenterHorizontally.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SkeletonLoadingBox(modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = AppTheme.dimensions.paddingTiny))
            SkeletonLoadingBox(modifier = Modifier.align(Alignment.CenterHorizontally))
            DottedLine(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.dimensions.paddingSmall,
                        end = AppTheme.dimensions.paddingSmall,
                        top = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingDefault
                    )
            )
            // SpaceBetween pushes the two fixed-width bars to opposite edges of the full-width
            // row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                SkeletonLoadingBox(modifier = Modifier.width(150.dp))
                SkeletonLoadingBox(modifier = Modifier.width(109.dp))
            }
            // These two bars are spaced by paddingSmall, and the final bar needs no padding
            // because the card's own bottom padding closes the layout.
            SkeletonLoadingBox(modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall))
            SkeletonLoadingBox(modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall))
            SkeletonLoadingBox()
        }
    }
}

@MyStarPreview
@Composable
fun WashStationTicketContentLoadingPreview() {
    // The padding keeps space around the card in the preview.
    Column(
        modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WashStationTicketContentLoading()
    }
}
