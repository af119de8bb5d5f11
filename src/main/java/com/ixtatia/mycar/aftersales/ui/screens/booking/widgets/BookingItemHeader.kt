/*
 * Draws a section heading for a list of booking items. The title appears as overline text in the
 * secondary colour on the surface1 background, followed by a thin divider inset by the default
 * padding on both sides. It keeps no state and takes no callbacks.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun BookingItemHeader(title: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Overline(
            title,
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            color = AppTheme.colors.textSecondary
        )
        // Uses the same thickness and grey3 colour as the dividers inside the item cards.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
    }
}

@MyStarPreview
@Composable
private fun BookingItemHeaderPreview() {
    // Shows a sample heading inside the app theme.
    AppTheme {
        BookingItemHeader(
            title = "Selected Services"
        )
    }
}
