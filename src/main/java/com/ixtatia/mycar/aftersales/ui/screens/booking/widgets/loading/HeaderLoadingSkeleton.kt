/*
 * Draws a loading placeholder for a header: a half-width title bar above an inset divider, on the
 * surface1 background. It takes no modifier, so callers cannot resize or place it through a
 * parameter.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox

/**
 * Height of the header's title placeholder bar.
 */
private val textHeight = 20.dp

@Composable
fun HeaderLoadingSkeleton() {

    // The column has no width modifier of its own. The fillMaxWidth children make it as wide as
    // its constraints allow.
    Column(
        modifier = Modifier.background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding is smaller than the other sides, which shortens the gap down to the
        // divider.
        SkeletonLoadingBox(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingSmall
                ),
            height = textHeight
        )
        // fillMaxWidth comes before padding, so the line is inset by paddingMedium on every side.
        // This also adds space above and below it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = AppTheme.dimensions.paddingMedium),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
    }

}
