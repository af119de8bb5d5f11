/*
 * Renders a static order summary card for a wash ticket from a prepared view state. Title,
 * divider, program name and joined description are stacked at the top. Three label/value rows
 * follow: purchase date, quantity and total cost. All text arrives preformatted in the view state,
 * so the composable holds no state and only lays out and styles it.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderViewState

/**
 * Stateless: it recomposes only when a new viewState is passed, and exposes no callbacks or click
 * handling.
 */
@Composable
fun WashTicketOrderContent(viewState: WashTicketDetailOrderViewState) {
    // The surface2 background is set on the shadow box's modifier, so it fills the card behind the
    // padded column.
    BoxWithBottomShadow(modifier = Modifier.background(color = AppTheme.colors.surface2)) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Kotlin's uppercase() is locale-invariant, so the title is uppercased the same way
            // regardless of the device language.
            Overline(
                text = viewState.title.uppercase(),
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall, bottom = AppTheme.dimensions.paddingDefault),
                color = AppTheme.colors.textSecondary,
            )

            HorizontalDivider(
                color = AppTheme.colors.grey3,
            )

            Subtitle1(
                text = viewState.programName,
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingTiny,
                ),
            )

            // The description is a collection joined with a comma and space, e.g. ["Foam", "Wax"]
            // becomes "Foam, Wax". An empty collection still keeps this text and its bottom
            // padding.
            Body1(
                text = viewState.description.joinToString(", "),
                modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                color = AppTheme.colors.textSecondary,
            )

            // Each row gives its label weight 1f so it takes all leftover width and pushes the
            // value to the end edge. The next two rows repeat this pattern.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Subtitle2(text = viewState.purchaseDateTitle, modifier = Modifier.weight(weight = 1f))
                Subtitle2(text = viewState.purchaseDateText)
            }

            Row(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Subtitle2(text = viewState.quantityText, modifier = Modifier.weight(weight = 1f))
                Subtitle2(text = viewState.quantityAmountText)
            }

            Row(
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Subtitle2(text = viewState.totalCostsText, modifier = Modifier.weight(weight = 1f))
                Subtitle2(text = viewState.totalCostsAmountWithUnit)
            }

            // Adds a gap below the last row on top of the column's own bottom padding.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        }
    }
}

@MyStarPreview
@Composable
fun WashTicketOrderContentPreview() {
    AppTheme {
    }
}
