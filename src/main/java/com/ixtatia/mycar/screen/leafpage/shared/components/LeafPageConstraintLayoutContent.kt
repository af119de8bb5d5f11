/*
 * Composes a status header above caller-supplied content inside a ConstraintLayoutScope, and
 * reports when a pass changed the scope's helpers. Each invocation resets the scope, creates three
 * references, and places a header column, a shadow and a nested ConstraintLayout, with the shadow
 * and nested layout both linked to the header's bottom. The header holds a divider and a
 * LeafPageStatus, plus a StepsProgressIndicator when a command progress state exists and loading
 * is on. The helpers hash is sampled before the reset and compared afterwards, so onHelpersChanged
 * runs only when it moved.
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
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState

internal class LeafPageConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val commandProgressState: CommandProgressViewState?,
    private val statusTitle: String,
    private val statusDescription: String,
    private val statusLoading: Boolean,
    private val endStatusIcon: EndActionIcon?,
    private val isStatusError: Boolean,
    private val listener: CommandProgressListener?,
    private val content: @Composable ConstraintLayoutScope.() -> Unit
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        contentTracker.value = Unit
        with(scope) {
            // Read before reset() so the comparison at the end can tell whether this pass changed
            // the helpers.
            val helpersHashCode = scope.helpersHashCode
            // Clears the previous composition's references so createRefs starts a fresh set each
            // time this is invoked.
            reset()
            val (ref0, ref1, ref2) = createRefs()
            // zIndex 2 draws the header above the nested content layout, which keeps the default
            // zIndex; the empty constrainAs block adds no links.
            Column(
                modifier = Modifier
                    .constrainAs(ref0) {}
                    .zIndex(2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimensions.paddingMedium),
                    thickness = AppTheme.dimensions.expandableListDividerHeight,
                    color = AppTheme.colors.grey3
                )
                // With a progress state, the status never shows its own loading; statusLoading
                // instead adds the steps indicator, and a missing progressConfig falls back to 0f,
                // 0f and 0. Without one, statusLoading goes straight to the status.
                commandProgressState?.let {
                    LeafPageStatus(
                        primaryText = statusTitle,
                        secondaryText = statusDescription,
                        isLoading = false,
                        endStatusIcon = endStatusIcon,
                        isWarning = isStatusError
                    )
                    if (statusLoading) {
                        StepsProgressIndicator(
                            modifier = Modifier,
                            initialProgress = it.progressConfig?.currentProgress ?: 0f,
                            targetProgress = it.progressConfig?.progress ?: 0f,
                            animationDuration = it.progressConfig?.animationDuration ?: 0,
                            listener = listener
                        )
                    }
                } ?: LeafPageStatus(
                    primaryText = statusTitle,
                    secondaryText = statusDescription,
                    isLoading = statusLoading,
                    endStatusIcon = endStatusIcon,
                    isWarning = isStatusError
                )
            }
            // Remembered per ref0 so the same constraint lambda is reused across recompositions.
            val shadowConstraint = remember<ConstrainScope.() -> Unit>(ref0) {
                { top.linkTo(ref0.bottom) }
            }
            BoxOuterShadow(
                modifier = Modifier
                    .constrainAs(ref1, shadowConstraint)
                    .zIndex(2f)
            )
            val constraint = remember<ConstrainScope.() -> Unit>(ref0) {
                { top.linkTo(ref0.bottom) }
            }
            // Caller content gets its own nested scope, so its references stay separate from ref0
            // to ref2.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(ref2, constraint)
            ) {
                content()
            }
            if (scope.helpersHashCode != helpersHashCode) {
                // SideEffect defers the callback until this composition is applied.
                SideEffect(onHelpersChanged)
            }
        }
    }
}
