/*
 * Draws placeholder skeletons shown while booking items load. A single skeleton card is an
 * outlined, flat card holding one list-item skeleton. The list version lays out, in a LazyColumn,
 * an optional header skeleton, count of these cards and two padded list-item skeletons. The
 * previews render both inside AppTheme.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

private val textHeight = 20.dp
internal val headerTextHeight = 40.dp

@Composable
fun BookingItemCardLoadingSkeleton() {
    // Zero elevation with a 1dp grey3 border gives the placeholder an outlined, flat look;
    // disabledContainerColor matches containerColor, so the fill stays surface1 either way.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingSmall,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingSmall,
            ),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface1,
            disabledContainerColor = AppTheme.colors.surface1,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, AppTheme.colors.grey3),
    ) {
        ListItemLoadingSkeleton(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.paddingXLarge,
                    vertical = AppTheme.dimensions.paddingMedium,
                ),
        )
    }
}

/**
 * count sets the number of skeleton cards and defaults to 2; with count 0, only the header slot
 * and the two trailing rows remain.
 */
@Composable
fun ListBookingItemCardLoadingSkeleton(
    modifier: Modifier = Modifier,
    count: Int = 2,
    hasHeader: Boolean = true,
) {
    LazyColumn(
        modifier = modifier
            .background(AppTheme.colors.surface1),
    ) {
        // The hasHeader check sits inside the item, so the LazyColumn keeps this slot even when
        // hasHeader is false; the slot then renders nothing.
        item {
            if (hasHeader) {
                HeaderLoadingSkeleton()
            }
        }
        items(count) {
            BookingItemCardLoadingSkeleton()
        }
        // The two trailing rows sit outside any card and use larger vertical padding than the row
        // inside each card.
        item {
            ListItemLoadingSkeleton(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.dimensions.paddingXLarge,
                        vertical = AppTheme.dimensions.paddingLarge,
                    ),
            )
        }
        item {
            ListItemLoadingSkeleton(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.dimensions.paddingXLarge,
                        vertical = AppTheme.dimensions.paddingLarge,
                    ),
            )
        }
    }
}

@MyStarPreview
@Composable
private fun ProductListCardPreview() {
    AppTheme {
        BookingItemCardLoadingSkeleton()
    }
}

@MyStarPreview
@Composable
private fun ListBookingItemCardLoadingSkeletonPreview() {
    AppTheme {
        ListBookingItemCardLoadingSkeleton(hasHeader = true)
    }
}
