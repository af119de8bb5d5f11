package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * The title of a section of the booking summary list; it stays on top while its section scrolls.
 */
@Composable
internal fun BookingSummaryListTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = AppTheme.typography.subtitle1,
        color = AppTheme.colors.textPrimary,
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingSmall
            )
    )
}

/**
 * The line between two sections of the booking summary list.
 */
@Composable
internal fun BookingSummarySectionDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(
        modifier = modifier.padding(vertical = AppTheme.dimensions.paddingSmall),
        color = AppTheme.colors.grey3
    )
}
