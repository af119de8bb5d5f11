/*
 * Draws a loading placeholder for a content box. It stacks a half-width title bar, a divider and a
 * taller full-width block from top to bottom on the surface1 background. The caller's modifier is
 * applied first, so callers can size or place the skeleton. A preview at the end shows it inside
 * AppTheme.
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
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Height of the title placeholder bar.
 */
private val textHeight = 20.dp

/**
 * Height of the body placeholder block, twice the title bar's height (40 dp against 20 dp).
 */
private val contentSectionHeight = 40.dp


@Composable
fun BoxContentLoadingSkeleton(modifier: Modifier = Modifier) {

    // The caller's modifier starts the chain, and full width and background are added after
    // whatever the caller set.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth(0.5f) comes before padding, so the padding is taken out of that half width.
        // The end inset is the tiny one, so the bar keeps more of its width.
        SkeletonLoadingBox(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingTiny,
                    bottom = AppTheme.dimensions.paddingDefault
                ),
            height = textHeight
        )
        // The divider is inset only at the sides. It sits directly under the title bar's bottom
        // padding.
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3
        )
        // Spans the full width less the default padding on all four sides.
        SkeletonLoadingBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault
                ),
            height = contentSectionHeight
        )
    }
}

/**
 * Wraps the skeleton in AppTheme so that the colors and dimensions it reads come from the app
 * theme in the preview.
 */
@MyStarPreview
@Composable
private fun ProductListCardPreview() {
    AppTheme {
        BoxContentLoadingSkeleton()
    }
}
