/*
 * Draws a static placeholder for an hour's timeslot list while it loads: a half-width skeleton bar
 * for a heading, a divider, then a four-column grid of ten identical skeleton boxes. It holds no
 * state and takes no callbacks, and the caller's modifier applies only to the outer column.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox
import com.ixtatia.mycar.screen.utils.MyStarPreview

private val textHeight = 20.dp
/**
 * Internal rather than private, so other code in this module can reuse this box height.
 */
internal val timeslotHeight = 36.dp
private const val NUMBER_OF_COLUMNS = 4
/**
 * Ten boxes across four columns fill rows of 4, 4 and 2, so the last row is left partly empty.
 */
private const val NUM_OF_TIMESLOTS = 10

@Composable
fun TimeslotHourLoadingSkeleton(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // fillMaxWidth(0.5f) comes before padding, so the padding is taken out of the half width
        // and the visible bar is narrower than half.
        SkeletonLoadingBox(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingTiny,
                    bottom = AppTheme.dimensions.paddingDefault,
                ),
            height = textHeight,
        )

        HorizontalDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )

        // Equal-height boxes in a staggered grid line up as a regular grid, each column getting a
        // quarter of the width left after the paddingSmall gaps.
        LazyVerticalStaggeredGrid(
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingDefault,
            ),
            columns = StaggeredGridCells.Fixed(NUMBER_OF_COLUMNS),
            verticalItemSpacing = AppTheme.dimensions.paddingDefault,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        ) {
            // The index is ignored because every placeholder box is identical.
            items(NUM_OF_TIMESLOTS) {
                SkeletonLoadingBox(height = timeslotHeight)
            }
        }
    }
}

@MyStarPreview
@Composable
private fun TimeslotHourLoadingSkeletonPreview() {
    // The skeleton reads colors and dimensions from AppTheme, so the preview wraps it in the
    // theme.
    AppTheme{
        TimeslotHourLoadingSkeleton()
    }
}
