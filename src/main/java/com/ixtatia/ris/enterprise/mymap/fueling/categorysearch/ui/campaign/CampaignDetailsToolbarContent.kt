/*
 * Composes the campaign details toolbar as constraint-layout content, with a close icon at the
 * start, a centred title and a bottom divider. Each composition first writes the shared content
 * tracker and composition source, then resets the scope and creates fresh references for the three
 * children. A post-layout side effect built from scope, start, end and channel is registered last.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.runtime.SideEffect

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.ris.enterprise.mymap.fueling.R

import kotlinx.coroutines.channels.Channel

internal class CampaignDetailsToolbarContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val closeScreen: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writes the tracker that CampaignDetailsToolbarMeasurePolicy reads during measure, which
        // links this composition to that measure pass.
        contentTracker.value = Unit
        // Only moves the source from Unknown to Content, and leaves any value that is already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's earlier references so that createRefs below starts again on each
        // composition.
        scope.reset()
        // Destructured in order as the references for the title, the close icon and the divider.
        val (title, icon, divider) = scope.createRefs()
        val backArrow = painterResource(id = R.drawable.ic_close_mystar)

        // toolbarCloseAction runs again only when closeScreen changes, so clickable keeps
        // receiving the same lambda.
        val closeScreenActionMemoized = remember(closeScreen) { toolbarCloseAction(closeScreen) }

        Image(
            modifier = with(scope) {
                Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingMedium
                    )
                    .size(
                        size = 24.dp
                    )
                    .clickable(
                        onClick = closeScreenActionMemoized
                    )
                    .constrainAs(icon) {
                        centerVerticallyTo(parent)
                        start.linkTo(parent.start)
                    }
            },
            painter = backArrow,
            contentDescription = null
        )
        Subtitle1(
            modifier = with(scope) {
                Modifier
                    .constrainAs(title) {
                        centerVerticallyTo(parent)
                        centerHorizontallyTo(parent)
                    }
            },
            text = stringResource(
                id = R.string.fuel_and_pay_campaign_details_title
            )
        )
        HorizontalDivider(
            modifier = with(scope) {
                Modifier
                    .constrainAs(divider) {
                        linkTo(parent.start, parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(
                        horizontal = AppTheme.dimensions.paddingDefault
                    )
            },
            color = AppTheme.colors.grey3
        )

        // Rebuilt only when scope or channel changes; start and end stay as captured when that
        // pair was first seen.
        val postLayout = remember(scope, channel) { constraintLayoutSideEffect(scope, start, end, channel) }
        SideEffect(postLayout)
    }
}
