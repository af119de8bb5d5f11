/*
 * Holds one shared composable lambda that shows the box content loading skeleton.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.loading

import androidx.compose.runtime.Composable

/**
 * As a Kotlin object, the lambda is built once, on first access, and then reused.
 */
object `ComposableSingletons$BoxContentLoadingSkeletonKt` {
    /**
     * Renders a [BoxContentLoadingSkeleton] with its default modifier.
     */
    internal val `lambda$-376095217`: @Composable () -> Unit =
        {
            BoxContentLoadingSkeleton()
        }
}
