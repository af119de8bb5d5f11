/*
 * Draws an empty card as a loading placeholder: rounded corners, surface colour, a 1 dp grey
 * border and a bottom gap, with no content inside.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 *
 * Wash Station Previous Ticket Content
 *
 */
@Composable
fun WashStationPreviousTicketContentLoading(modifier: Modifier = Modifier) {

    // The corner radius reuses the medium padding dimension rather than a separate size.
    val cardShape = RoundedCornerShape(
        AppTheme.dimensions.paddingMedium
    )

    val cardColors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.surface0
    )

    val cardBorder = BorderStroke(1.dp, AppTheme.colors.grey3)

    // The padding is applied before the clip, so the bottom gap stays outside the clipped area.
    // The same shape is passed to clip and shape, so the clipped corners match the drawn
    // background and border.
    Card(
        modifier = modifier
            .padding(bottom = AppTheme.dimensions.paddingDefault)
            .clip(cardShape),
        shape = cardShape,
        colors = cardColors,
        border = cardBorder
    ) {

    }
}
