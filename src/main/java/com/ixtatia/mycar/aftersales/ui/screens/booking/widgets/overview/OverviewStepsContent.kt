/*
 * Animated-visibility content for the expanded overview: a full-width column with one section per
 * step in list order, then a show-less control. Each section gets an edit handler that forwards to
 * onEditStep and then clears the shared expanded flag. Show-less gets a callback that clears the
 * flag too, so either action collapses the overview.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.screen.utils.noRippleClickable

internal class OverviewStepsContent(
    private val stepsList: List<OabOverviewStep>,
    private val currentStep: OabOverviewStep?,
    private val showMobilityOptions: Boolean,
    private val onEditStep: (OabOverviewStep) -> Unit,
    private val isContentExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // currentStep must be non-null whenever stepsList has items; an empty list skips the
            // loop and renders only show-less.
            stepsList.forEach {
                OverviewSection(
                    modifier = Modifier.noRippleClickable(onClick = NoOpClick),
                    step = it,
                    currentStep = currentStep!!,
                    showMobilityOptions = showMobilityOptions,
                    onEditStep = EditStepHandler(onEditStep, isContentExpanded)
                )
            }
            OverviewShowLess(onClick = CollapseContent(isContentExpanded))
        }
    }
}
