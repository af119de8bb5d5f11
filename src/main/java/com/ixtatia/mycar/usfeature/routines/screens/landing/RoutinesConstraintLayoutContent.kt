/*
 * Fills a ConstraintLayoutScope with a pull-to-refresh area stacked above a bottom button column,
 * then hands the resulting constraints back to its caller. Each composition writes contentTracker,
 * marks the composition source as content, and resets the scope before declaring fresh refs. The
 * refresh area is bounded by the parent top and the bottom column's top, so it takes whatever
 * height the buttons leave. After composition succeeds, a SideEffect snapshots the scope's
 * constraints: the first snapshot seeds the start and end states, and later ones go through the
 * channel.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import kotlinx.coroutines.channels.Channel

@Composable
@Suppress(
    "LongParameterList",
    "LongMethod",
)
private fun RoutinesConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet?>,
    start: MutableState<ConstraintSet?>,
    end: MutableState<ConstraintSet?>,
    viewState: RoutinesLandingUiState,
    viewModel: RoutinesViewModel,
    onCreateRoutine: () -> Unit,
    onWhatIsRoutine: () -> Unit,
) {
    // The measure policy reads this state during measure, so this write ties a recomposition of
    // the content to the next measure pass.
    contentTracker.value = Unit
    // Only an Unknown source is upgraded; any other value set elsewhere is left as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(scope) {
        // Clears the constraints recorded in the previous composition, so the scope holds only
        // what this pass declares.
        reset()
        val (pullToRefresh, bottomSection) = createRefs()
        val paddingDefaultValue = AppTheme.dimensions.paddingDefault
        val pullToRefreshState = rememberPullToRefreshState()
        val isRefreshing = viewState.isRefreshing
        // Keyed on viewModel, so PullToRefreshBox gets the same lambda instance across
        // recompositions until the view model changes.
        val onRefresh = remember(viewModel) { { viewModel.onRefresh() } }
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .constrainAs(pullToRefresh) {
                    top.linkTo(parent.top)
                    this.start.linkTo(parent.start)
                    this.end.linkTo(parent.end)
                    // Together with fillToConstraints, this makes the refresh area stretch from
                    // the parent top down to the button column, whatever height that column
                    // measures to.
                    bottom.linkTo(bottomSection.top)
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = viewState.isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = AppTheme.colors.surface0,
                    color = AppTheme.colors.iconButtonPrimary,
                )
            },
        ) {
            // The scrollable routine content sits inside the refresh box, so the pull gesture
            // applies to it.
            routinesPullToRefreshContent(
                paddingDefaultValue, viewState, viewModel,

            )
        }
        Column(
            modifier =
                Modifier
                    .constrainAs(bottomSection) {
                        bottom.linkTo(parent.bottom)
                        this.start.linkTo(parent.start)
                        this.end.linkTo(parent.end)
                        // The column's bottom is pinned to the parent and its width spans the
                        // parent; its height comes from its own content.
                        width = Dimension.fillToConstraints
                    }
                    .background(AppTheme.colors.surface1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BoxInnerShadow()
            BottomButtonSection(onCreateRoutine, onWhatIsRoutine)
        }
        // Sends the new constraint set once both states are set; otherwise seeds them.
        SideEffect(
            remember(scope, channel) {
                {
                    // Cloning keeps this snapshot from changing when the next composition calls
                    // reset on the shared container.
                    val set = RawConstraintSet(scope.containerObject.clone())
                    if (start.value != null && end.value != null) {
                        // trySend does not suspend; if the channel cannot take the set, its
                        // failure result is ignored here.
                        channel.trySend(set)
                    } else {
                        start.value = set
                        // On the first pass both states become the same set, so start and end
                        // describe an identical layout until a later snapshot is sent.
                        end.value = start.value
                    }
                }
            },
        )
    }
}
