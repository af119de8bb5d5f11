/*
 * Composes a screen body that stacks a status bar (a divider, a status row and, while a command
 * runs, a step progress indicator) above a shadow and the caller's content inside one constraint
 * layout. On each call, invoke marks the shared tracker and composition source, resets the scope
 * and creates fresh refs. It then lays out the three children, with the shadow and content
 * constrained to the status bar. After composition, a side effect hands the start and end
 * constraint states, the scope and the channel to ConstraintLayoutSideEffect.
 */
package com.ixtatia.mycar.screen.leafpage.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import kotlinx.coroutines.channels.Channel

/**
 * Carries everything invoke needs as fields; the MutableState, Ref and channel values are owned by
 * the caller and written here.
 */
internal class LeafPageWithStatusViewContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val commandProgressState: CommandProgressViewState?,
    private val statusTitle: String,
    private val statusDescription: String,
    private val statusLoading: Boolean,
    private val endStatusIcon: EndActionIcon,
    private val isStatusError: Boolean,
    private val listener: CommandProgressListener,
    private val content: @Composable ConstraintLayoutScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // Written on every composition of this content, so readers of contentTracker see each
        // pass.
        contentTracker.value = Unit
        // Only the first composition moves the source off Unknown; any value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs and constraints left from the previous pass so createRefs and constrainAs
        // below start from an empty scope.
        scope.reset()

        with(scope) {
            // Destructured in order: status bar, shadow, content.
            val (refStatusBar, outerShadowRef, refContent) = createRefs()

            Column(
                modifier = Modifier
                    .constrainAs(refStatusBar) {
                    }
                    .zIndex(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                val onSurface = AppTheme.colors.grey3
                HorizontalDivider(
                    thickness = AppTheme.dimensions.expandableListDividerHeight,
                    color = onSurface,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.paddingMedium)
                )
                // Without command progress, the status row itself shows loading.
                if (commandProgressState == null) {
                    LeafPageStatus(
                        primaryText = statusTitle,
                        secondaryText = statusDescription,
                        isLoading = statusLoading,
                        isWarning = isStatusError,
                        endStatusIcon = endStatusIcon
                    )
                } else {
                    // With command progress, the row's own loading is forced off and progress is
                    // shown by the step indicator below instead.
                    LeafPageStatus(
                        primaryText = statusTitle,
                        secondaryText = statusDescription,
                        isLoading = false,
                        isWarning = isStatusError,
                        endStatusIcon = endStatusIcon
                    )

                    if (statusLoading) {
                        // A null progressConfig falls back to 0f progress and zero duration.
                        StepsProgressIndicator(
                            modifier = Modifier,
                            targetProgress = commandProgressState.progressConfig?.currentProgress ?: 0f,
                            successIndicatorProgress = commandProgressState.progressConfig?.progress ?: 0f,
                            progressDuration = commandProgressState.progressConfig?.animationDuration ?: 0,
                            commandProgressListener = listener
                        )
                    }
                }

            }

            // Shares the status bar's zIndex so the shadow draws over the content beneath it.
            BoxOuterShadow(modifier = Modifier
                .constrainAs(outerShadowRef) {
                    outerShadowConstraints(refStatusBar)
                }
                .zIndex(2f))

            // A nested ConstraintLayout gives content its own scope, placed relative to the status
            // bar.
            ConstraintLayout(
                modifier = Modifier.constrainAs(refContent) {
                    statusConstraints(refStatusBar)
                }
            ) {
                content()
            }
        }

        // Remembered per scope and channel, so SideEffect receives the same lambda until either
        // changes.
        val onConstraintsChanged = remember(scope, channel) {
            {
                ConstraintLayoutSideEffect(
                    start = start,
                    end = end,
                    scope = scope,
                    channel = channel
                )
            }
        }
        // Runs only after a composition is applied, so constraint sets are forwarded only for
        // content that actually committed.
        SideEffect(onConstraintsChanged)
    }
}
