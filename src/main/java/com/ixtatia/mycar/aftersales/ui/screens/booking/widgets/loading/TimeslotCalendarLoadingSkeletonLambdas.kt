/*
 * Holds one shared composable lambda that shows the timeslot calendar loading skeleton.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.runtime.Composable

/**
 * As a Kotlin object, the lambda is built once, on first access, and then reused.
 */
object `ComposableSingletons$TimeslotCalendarLoadingSkeletonKt` {
    /**
     * Renders a [TimeslotCalendarLoadingSkeleton] with its default modifier.
     */
    internal val `lambda$-1945058297`: @Composable () -> Unit =
        {
            TimeslotCalendarLoadingSkeleton()
        }
}
