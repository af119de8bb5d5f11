/*
 * Shows loading placeholders for the wallbox list: one small-card skeleton per row with vertical
 * padding, and a column stacking SKELETON_ITEM_COUNT of them.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.skeleton.MBSkeleton
import com.branovex.mbuidesignkit.components.skeleton.SkeletonType
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * A placeholder of one wallbox row while the wallboxes load.
 */
@Composable
fun SkeletonWallboxItemForLazyColumn(modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the skeleton spans the full width while keeping
    // default spacing above and below.
    MBSkeleton(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimensions.paddingDefault),
        skeletonType = SkeletonType.SMALL_CARD
    )
}

/**
 * Placeholders of a few wallbox rows.
 */
@Composable
fun SkeletonWallboxItemList(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Each skeleton gets the default Modifier, so the caller's modifier applies only to the
        // surrounding column.
        repeat(SKELETON_ITEM_COUNT) { SkeletonWallboxItemForLazyColumn() }
    }
}

private const val SKELETON_ITEM_COUNT = 3
