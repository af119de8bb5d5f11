/*
 * Composes the booking screen's constraint-based body and turns the constraints it declares into
 * raw constraint sets. Each call of invoke() resets the shared scope and declares two references.
 * One is a shadow strip at the top, shown only when an overview step exists. The other is the
 * route handler, which fills the space below the strip. After composition commits, a side effect
 * snapshots the scope into a RawConstraintSet: the first snapshot seeds both start and end, and
 * later ones are sent through the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.Visibility
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import kotlinx.coroutines.channels.Channel

/**
 * Every callback field is forwarded unchanged to OabRouteHandler, in the order declared here;
 * overviewStep is only checked for null.
 */
@Suppress("CyclomaticComplexMethod")
private class OabConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val overviewStep: OabOverviewStep?,
    private val oabEntryPoint: OabEntryPoint,
    private val navigationDestination: OabNavigationDestination,
    private val startObservingPreferredDealerStatus: (OabNavigationInput) -> Unit,
    private val stopObservingPreferredDealerStatus: () -> Unit,
    private val showDealerSelectionDialog: () -> Unit,
    private val hideDealerSelectionDialog: () -> Unit,
    private val showInvalidDealerDialog: () -> Unit,
    private val hideInvalidDealerDialog: () -> Unit,
    private val changePreferredDealer: () -> Unit,
    private val onReservationCreated: (OabNavigationInput) -> Unit,
    private val onProductsSelected: (OabNavigationInput) -> Unit,
    private val onMobilityOptionSelected: (OabNavigationInput) -> Unit,
    private val onTimeslotSelected: (OabNavigationInput) -> Unit,
    private val onCloseClick: () -> Unit
) {
    @Suppress("LongMethod")
    @Composable
    fun invoke() {
        // Writing the tracker marks the content as changed; the measure policy reads it
        contentTracker.value = Unit

        // Only an Unknown source is switched to Content; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass declared, so the scope holds only this pass's constraints
        // when the side effect snapshots it.
        scope.reset()

        val (box, progressSteps) = scope.createRefs()

        // Kept as state because the flag is read inside the constrainAs lambda; a null
        // overviewStep gives false.
        val stepOverviewVisible = rememberUpdatedState(newValue = overviewStep != null)
        with(scope) {
            // The zIndex of 2 keeps the shadow strip drawn above the route handler where the two
            // overlap.
            BoxOuterShadow(
                modifier = Modifier
                    .constrainAs(progressSteps) {
                        // Inside constrainAs, start, top and end are the reference's anchors, not
                        // this class's start and end states.
                        start.linkTo(anchor = parent.start)
                        top.linkTo(anchor = parent.top)
                        end.linkTo(anchor = parent.end)
                        visibility =
                            if (stepOverviewVisible.value) {
                                Visibility.Visible
                            } else {
                                // A Gone strip collapses, so the route handler's top, which is
                                // linked to the strip's bottom, lands at the parent top.
                                Visibility.Gone
                            }
                    }
                    .zIndex(zIndex = 2f)
            )
            OabRouteHandler(
                modifier = Modifier
                    .constrainAs(box) {
                        start.linkTo(anchor = parent.start)
                        top.linkTo(anchor = progressSteps.bottom)
                        end.linkTo(anchor = parent.end)
                        bottom.linkTo(anchor = parent.bottom)
                        // Both dimensions fill the span between the linked anchors, so the handler
                        // takes all the space under the strip.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .background(
                        color = AppTheme.colors.surfaceVisualArea
                    ),
                oabEntryPoint,
                navigationDestination,
                startObservingPreferredDealerStatus,
                stopObservingPreferredDealerStatus,
                showDealerSelectionDialog,
                hideDealerSelectionDialog,
                showInvalidDealerDialog,
                hideInvalidDealerDialog,
                changePreferredDealer,
                onReservationCreated,
                onProductsSelected,
                onMobilityOptionSelected,
                onTimeslotSelected,
                onCloseClick
            )
        }
        // Keyed on scope and channel, so the same lambda is reused while both stay the same;
        // SideEffect runs it after each committed composition.
        val onUpdate: () -> Unit = remember(scope, channel) {
            {
                // Clones the container so the set passed on is separate from the scope that the
                // next pass resets.
                val mutations = RawConstraintSet(scope.containerObject.clone())
                // Both states must be set; if either is null, both are reinitialised from this
                // snapshot. trySend does not suspend, which suits this non-coroutine lambda.
                if (start.value != null && end.value != null) {
                    // Layout was initialised already: send the new constraints as an update
                    channel.trySend(element = mutations)
                } else {
                    start.value = mutations
                    // Both states now hold one set, so the next pass takes the channel branch.
                    end.value = start.value
                }
            }
        }
        SideEffect(onUpdate)
    }
}
