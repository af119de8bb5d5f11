/*
 * Animated-visibility content that renders the overlap view, handing it a callback that collapses
 * the overview by clearing the shared expanded flag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class OverlapContent(private val isContentExpanded: MutableState<Boolean>) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        OverviewOverlapView(onClick = CollapseContent(isContentExpanded))
    }
}
