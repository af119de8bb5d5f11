/*
 * Holds two shared composable lambdas for the timeslot hour loading state. One draws the whole
 * skeleton, and the other fills one staggered-grid cell with a placeholder box.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.screen.leafpage.shared.components.SkeletonLoadingBox

/**
 * Both lambdas are built once, on first object access. The grid-item lambda ignores its Int index
 * and never reads its item scope, so every cell gets the same box, with timeslotHeight passed
 * straight to SkeletonLoadingBox.
 */
object `ComposableSingletons$TimeslotHourLoadingSkeletonKt` {
    /**
     * Renders a [TimeslotHourLoadingSkeleton] with its default modifier.
     */
    internal val `lambda$1117478483`: @Composable () -> Unit =
        {
            TimeslotHourLoadingSkeleton()
        }

    /**
     * Grid item: a full-size skeleton box of timeslot height.
     */
    internal val `lambda$-1447605434`: @Composable LazyStaggeredGridItemScope.(Int) -> Unit =
        {
            SkeletonLoadingBox(Modifier.fillMaxSize(), timeslotHeight)
        }
}
