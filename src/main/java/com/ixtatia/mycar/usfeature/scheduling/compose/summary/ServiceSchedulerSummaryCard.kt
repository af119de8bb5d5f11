/*
 * Renders a full-width block on the surface1 background with up to two Body1 lines,
 * secondary-coloured above primary-coloured, each shown only when its text is non-null.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun SummaryCardSection(
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    primaryText: String? = null
) {
    Column(
        modifier = modifier.fillMaxWidth().background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
    ) {
        // Secondary text comes first, so when it is null the primary line sits at the top, and
        // spacedBy spaces only the lines actually emitted.
        secondaryText?.let { Body1(it, Modifier.fillMaxWidth(), AppTheme.colors.textSecondary) }
        primaryText?.let { Body1(it, Modifier.fillMaxWidth(), AppTheme.colors.textPrimary) }
    }
}

@MyStarPreview
@Composable
private fun SummaryCardSectionPreview() {
    // Arguments are positional: the date string fills secondaryText and the time range fills
    // primaryText.
    AppTheme { SummaryCardSection(Modifier.padding(AppTheme.dimensions.paddingMedium), "2 February", "16:00-18:00") }
}
