/*
 * Draws the authorization screen body inside a given constraint layout scope: a scrollable column
 * with the stage and, outside the error state, the details, sitting above a bottom button row,
 * plus a dialog when a general error is present. Each run marks the content tracker and resets the
 * scope before creating references. After composition it records the scope as start (first time
 * only) and end, and offers it to the channel.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.mainContent

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.AuthorizationState
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.ScreenData
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import kotlinx.coroutines.channels.Channel
import mercedesbenz.feature.legal.R

private class VehicleAuthorizationScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintLayoutScope>,
    private val start: MutableState<ConstraintLayoutScope?>,
    private val end: MutableState<ConstraintLayoutScope?>,
    private val scrollState: ScrollState,
    private val screenData: ScreenData,
    private val attemptAuthorizationAction: () -> Unit,
    private val closeAction: () -> Unit,
    private val dismissErrorDialogAction: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only the first run moves the source out of Unknown, and later runs keep whatever value
        // is already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references from the previous run, so createRefs hands out a fresh pair on
        // each composition.
        scope.reset()
        with(scope) {
            val (contentRef, buttonsRef) = createRefs()
            // The constraint block is remembered per buttonsRef, so the same lambda is reused
            // while that reference stays the same.
            val modifier = Modifier.verticalScroll(scrollState).constrainAs(
                contentRef,
                remember<ConstrainScope.() -> Unit>(buttonsRef) {
                    {
                        top.linkTo(parent.top)
                        bottom.linkTo(buttonsRef.top)
                        // Filling the gap between the parent's top and the buttons' top keeps the
                        // column off the buttons, and its vertical scroll covers content taller
                        // than that gap.
                        height = Dimension.fillToConstraints
                    }
                }
            )
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VehicleAuthorizationStage(screenData)
                // In the Error state only the stage is shown, without the detail container.
                if (screenData.authorizationState !is AuthorizationState.Error) {
                    DetailContainer(screenData)
                }
            }
            BottomButtonContainer(
                Modifier.constrainAs(buttonsRef) {
                    // Only the bottom edge is pinned, so the buttons keep their own height and the
                    // column ends at their top.
                    bottom.linkTo(parent.bottom)
                },
                screenData.authorizationState,
                attemptAuthorizationAction,
                closeAction
            )
        }
        // Copied to a local so the null check smart-casts the value for setMessage.
        val generalError = screenData.generalError
        if (generalError != null) {
            // The builder gets an empty lambda, and of the given actions only
            // dismissErrorDialogAction is wired, to the OK button.
            MBDialogBuilder({})
                .setTitle(
                    stringResource(
                        id = R.string.general_error_title
                    )
                )
                .setMessage(generalError)
                .setPositiveButton(
                    text = stringResource(id = R.string.general_ok),
                    onClick = dismissErrorDialogAction
                )
                .Show()
        }
        // Runs after each successful composition, so the scope is published only once this content
        // has been applied, and the block is remembered per scope and channel.
        SideEffect(
            remember(scope, channel) {
                {
                    // start keeps the first scope ever seen, while end is overwritten each time
                    // with the latest one.
                    if (start.value == null) {
                        start.value = scope
                    }
                    end.value = scope
                    // trySend does not suspend, so if the channel cannot take the scope right now
                    // it is not delivered and the result is ignored.
                    channel.trySend(scope)
                }
            },
        )
    }
}
