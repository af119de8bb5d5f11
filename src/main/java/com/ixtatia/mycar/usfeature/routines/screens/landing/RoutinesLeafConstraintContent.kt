/*
 * Composes the routines landing leaf inside a ConstraintLayout scope. A single Column, constrained
 * by RoutinesLeafConstraints, shows either a loading screen or the routines content, depending on
 * the view model's uiState. Before declaring that layout, it marks the shared content tracker and
 * composition source. After each composition it runs a remembered RoutinesLeafSideEffect built
 * from the scope, the start and end states, and the channel.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

/**
 * Content should be called inside the ConstraintLayout that owns scope, because it resets that
 * scope and constrains refs created in it.
 */
internal class RoutinesLeafConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val viewModel: RoutinesViewModel,
    private val viewMapper: RoutinesViewMapper,
    private val onCreateRoutine: () -> Unit,
    private val onWhatIsRoutine: () -> Unit
) {
    @Composable
    fun Content() {
        // Written on every composition, so any reader of contentTracker sees a fresh state write
        // whenever the content recomposes.
        contentTracker.value = Unit
        // Set to Content only while the source is still Unknown; any other value is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs from the previous pass, so createRefs returns a fresh leaf each time instead
        // of piling up new ones.
        scope.reset()
        val (leaf) = scope.createRefs()
        Column(
            modifier = with(scope) {
                Modifier
                    .fillMaxSize()
                    .constrainAs(leaf, RoutinesLeafConstraints)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Collecting the flow here means only this Column's content recomposes on each new
            // uiState value.
            val state by viewModel.uiState.collectAsState()
            val uiState = state
            if (uiState.isLoading) {
                LoadingScreen(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    title = viewMapper.getScreenTitle(),
                    subtitle = viewMapper.getLoadingSubtitle(),
                )
            } else {
                RoutinesContent(
                    viewModel = viewModel,
                    viewState = state,
                    onCreateRoutine = onCreateRoutine,
                    onWhatIsRoutine = onWhatIsRoutine,
                )
            }
        }
        // Keyed on scope and channel only, so a change to start or end alone keeps the existing
        // side-effect instance.
        val leafSideEffect = remember(scope, channel) {
            RoutinesLeafSideEffect(scope, start, end, channel)
        }
        // SideEffect runs the object after every successful composition, once the constraint above
        // has been declared.
        SideEffect(leafSideEffect)
    }
}
