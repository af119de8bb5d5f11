/*
 * Builds the body of an accordion header inside a ConstraintLayout scope: a heading column with an
 * optional subheading above the heading on the start side, and an arrow icon on the end side. Each
 * composition writes contentTracker, which ConstraintMeasurePolicy reads while measuring. After
 * composing, a SideEffect snapshots the scope's constraints. The first snapshot fills both start
 * and end, and later snapshots go to the channel instead.
 */
package com.branovex.mbuidesignkit.components.cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.textView.MBText

import kotlinx.coroutines.channels.Channel

/**
 * Internal class that represents the content of an accordion header
 */
internal class AccordionHeaderContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isExpanded: Boolean,
    private val enabled: Boolean,
    private val rotation: Float,
    private val model: AccordionModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // ConstraintMeasurePolicy.measure reads this state, so this write links the composition of
        // this content to measurement.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already set is left alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the scope kept from the previous composition before refs are created again,
        // so the constraints are rebuilt each time.
        scope.reset()
        val (heading, icon) = scope.createRefs()
        Column(
            modifier = with(scope) {
                // The heading is centered vertically in the parent, and fillToConstraints makes
                // its width the whole space between the parent start and the icon start.
                Modifier.constrainAs(heading) {
                    linkTo(parent.top, parent.bottom)
                    linkTo(parent.start, icon.start)
                    width = Dimension.fillToConstraints
                }
            }, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                model.subheading?.let {
                    MBText(
                        text = it,
                        style = getSubHeadingTextStyle(),
                        color = MBThemeProvider.colorScheme.textSecondary,
                        modifier = Modifier.padding(bottom = MBUnit_x0_5))
                }
                MBText(
                    text = model.heading,
                    style = getHeadingTextStyle(model.headingStyle),
                    color = model.headingColor ?: MBThemeProvider.colorScheme.accordionTitle)
            }
        )
        // The icon sits between the heading end and the parent end and is centered vertically; the
        // padding applied after constrainAs adds the gap on its start side.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription =
                if (isExpanded) stringResource(id = R.string.accordion_cell_icon_expanded_description)
                else stringResource(
                    id = R.string.accordion_cell_icon_collapsed_description
                ),
            modifier = with(scope) {
                Modifier
                    .constrainAs(icon) {
                        linkTo(heading.end, parent.end)
                        linkTo(parent.top, parent.bottom)
                    }
            }
                .padding(start = MBUnit_x3)
                .iconRotation(enabled, rotation),
            tint = model.headingColor ?: MBThemeProvider.colorScheme.accordionIcon
        )
        // SideEffect runs after the composition is applied, so the scope already holds the
        // constraints declared above.
        SideEffect {
            // The clone keeps this snapshot unchanged when the scope is reset and filled again on
            // the next composition.
            val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
            // Once both states hold a set, later snapshots go through the channel; trySend does
            // not suspend, and it returns a failed result instead of waiting when the channel
            // cannot accept the set.
            if (start.value != null && end.value != null) {
                channel.trySend(rawConstraintSet)
            } else {
                // On the first snapshot, start and end refer to the same set, so both states match
                // until a later set arrives through the channel.
                start.value = rawConstraintSet
                end.value = start.value
            }
        }
    }
}
