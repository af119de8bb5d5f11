/*
 * Builds the body of a constraint layout for the booking overview. It has a top content box, a
 * collapsed step summary, an animated expanded steps list, a progress indicator and animated
 * expanded actions. A shared expanded-state flag decides what is shown and is read again by the
 * constraint blocks. Each composition resets the scope and creates five references in a fixed
 * order. Once composition succeeds, a side effect captures the finished constraints into the start
 * and end states or sends them to the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator
import kotlinx.coroutines.channels.Channel

internal class OverviewBookingLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val currentStep: OabOverviewStep?,
    private val stepsList: List<Any>,
    private val showMobilityOptions: Boolean,
    private val onExpand: (OabOverviewStep) -> Unit,
    private val stepProgress: Float,
    private val isContentExpandedState: MutableState<Boolean>,
    private val content: @Composable () -> Unit,
    private val onEditStep: (OabOverviewStep) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each composition writes this state, which marks that the content has run.
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown, so a source set earlier is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is reset before the references are created, so each composition starts from a
        // clean set of references and constraints.
        scope.reset()
        val refs = scope.createRefs()
        // The five references are taken by position, so they must keep this order when a reference
        // is added or removed.
        val (top, stepsTop, stepsExpand, stepsProgress, bottom) = refs
        Box(
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(
                    top,
                    remember(stepsProgress) {
                        ExpandedContentConstraints(stepsProgress, isContentExpandedState)
                    }
                )
            },
            contentAlignment = Alignment.TopStart
        ) { content() }

        // The collapsed summary appears only when not expanded and when a current step exists.
        if (!isContentExpandedState.value && currentStep != null) {
            OverviewStateView(
                modifier = with(scope) {
                    Modifier.constrainAs(
                        stepsTop,
                        remember { StepsTopConstraints }
                    )
                },
                currentStep = currentStep,
                stepsList = stepsList,
                showMobilityOptions = showMobilityOptions,
                onExpand = remember(onExpand, currentStep) {
                    ExpandStepAction(onExpand, currentStep, isContentExpandedState)
                }
            )
        }

        ExpandAnimation(
            modifier = with(scope) {
                Modifier.constrainAs(
                    stepsExpand,
                    remember { StepsExpandConstraints }
                )
            },
            visible = isContentExpandedState.value && currentStep != null
        ) {
            StepsContent(
                stepsList = stepsList,
                currentStep = currentStep,
                showMobilityOptions = showMobilityOptions,
                onEditStep = onEditStep,
                isContentExpandedState = isContentExpandedState
            )
        }

        // The progress indicator exists only when there is a current step; the collapsed top area
        // is still constrained to its reference either way.
        if (currentStep != null) {
            StepsProgressIndicator(
                modifier = with(scope) {
                    Modifier.constrainAs(
                        stepsProgress,
                        remember(stepsExpand, stepsTop) {
                            ProgressConstraints(
                                stepsExpand,
                                stepsTop,
                                isContentExpandedState
                            )
                        }
                    )
                },
                targetProgress = stepProgress
            )
        }

        ExpandAnimation(
            modifier = with(scope) {
                Modifier.constrainAs(
                    bottom,
                    remember(stepsProgress) { ContentBottomConstraints(stepsProgress) }
                )
            },
            visible = isContentExpandedState.value
        ) {
            ExpandedActions(isContentExpandedState)
        }

        // SideEffect runs after every successful composition, so the snapshot is taken only after
        // all the constraints above are declared; the action is remembered per scope and channel.
        SideEffect(remember(scope, channel) {
            ConstraintSetSnapshotAction(scope, start, end, channel)
        })
    }
}
