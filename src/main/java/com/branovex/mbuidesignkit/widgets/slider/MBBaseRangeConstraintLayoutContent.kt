/*
 * Composes the inside of a constraint-layout range slider: an optional leading icon, the slider,
 * an optional row of tick marks and an optional min/max label row. Each pass marks the shared
 * tracker and composition source, resets the scope and creates four fresh references that the
 * pieces are constrained to. After composing, it hands a remembered sync effect built from the
 * scope, the start/end states and the channel to SideEffect.
 */
package com.branovex.mbuidesignkit.widgets.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.textView.MBText
import kotlinx.coroutines.channels.Channel
import kotlin.math.roundToInt

/**
 * Holds every input for one content pass; calling the instance as a composable function runs
 * invoke, which reads partitionCount.element at composition time.
 */
class MBBaseRangeConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Float>,
    private val end: MutableState<Float>,
    private val partitions: Int?,
    private val stepLabel: StepLabel?,
    private val sliderIcon: MBIcon?,
    private val progress: Float?,
    private val progressRange: ClosedFloatingPointRange<Float>,
    private val onProgressChange: (Float) -> Unit,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val steps: Int,
    private val sliderRange: ClosedFloatingPointRange<Float>,
    private val highlightProgress: Boolean,
    private val onRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
    private val startInteractionSource: MutableInteractionSource,
    private val endInteractionSource: MutableInteractionSource,
    private val itemCount: Int,
    private val partitionCount: kotlin.jvm.internal.Ref.IntRef
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker state on every composition of the content, before any layout
        // reference is created.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints of the previous pass, so createRefs below starts
        // from an empty scope and earlier references don't pile up.
        scope.reset()

        // The four references are destructured in this order, so swapping names here changes which
        // piece is constrained where.
        val (iconStart, slider, partitionRef, stepLabelRef) = scope.createRefs()

        // Optional icon
        val iconStartConstraint = remember { ConstrainTopStart }
        // The Box is composed even when no icon is drawn, so the iconStart reference that the
        // slider receives as iconRef always exists in the layout.
        Box(
            modifier = scope.constrainAs(Modifier, iconStart, iconStartConstraint),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon appears only under the default theme and only when sliderIcon is non-null.
            if (MBUIDesignKit.isDefaultTheme()) {
                sliderIcon?.let {
                    ShowIcon(
                        it,
                        Modifier.requiredSize(MBUnit_x6),
                        MBThemeProvider.colorScheme.contrast
                    )
                }
            }
        }

        // Applies MBUnit_x0 as the Material 3 minimum interactive size for the slider only; the
        // icon, ticks and labels keep the inherited value.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides MBUnit_x0) {
            // Range slider
            MBBaseRangeSliderContent(
                scope = scope,
                startRef = slider,
                iconRef = iconStart,
                progress = progress,
                progressRange = progressRange,
                onProgressChange = onProgressChange,
                enabled = enabled,
                interactionSource = interactionSource,
                steps = steps,
                sliderRange = sliderRange,
                highlightProgress = highlightProgress,
                onRangeChange = onRangeChange,
                startInteractionSource = startInteractionSource,
                endInteractionSource = endInteractionSource
            )
        }

        // Half the thumb size, e.g. a 20 dp thumb gives 10 dp; it is a key of the track constraint
        // below.
        val sliderItemRadius = MBThemeProvider.shape.sliderThumbSize / 2

        // Tick partitions (if any)
        partitions?.let { parts ->
            if (parts != 0) {
                // Rebuilt only when the slider reference or the radius changes.
                val segmentConstraint = remember(slider, sliderItemRadius) {
                    trackConstraint(slider, sliderItemRadius)
                }
                // SpaceBetween places the first and last ticks at the Row's edges and spreads the
                // rest evenly.
                Row(
                    modifier = scope.constrainAs(Modifier, partitionRef, segmentConstraint),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    val color = MBThemeProvider.colorScheme.rangeScale
                    // One tick per partition boundary, whatever sliderRange is: 4 partitions give
                    // five ticks, at both ends and at three points between.
                    for (i in 0..partitionCount.element) {
                        // Each loop position gets its own remembered draw lambda, rebuilt only
                        // when the range-scale color changes. The loop runs partitionCount.element
                        // + 1 times; partitions is used only for the null and zero checks.
                        val drawTick = remember(color) { drawRangeTick(color) }
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Canvas(modifier = Modifier, onDraw = drawTick)
                        }
                    }
                }
            }
        }

        // Optional min/max labels
        stepLabel?.let {
            val stepLabelConstraint = remember(partitionRef, slider) {
                labelConstraint(partitionRef, slider)
            }
            // Absolute.SpaceBetween keeps the min label on the left and the max label on the
            // right, even in right-to-left layouts.
            Row(
                modifier = scope.constrainAs(Modifier, stepLabelRef, stepLabelConstraint),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                MBText(
                    text = it.minLabel,
                    style = stepLabelTextStyle,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
                MBText(
                    text = it.maxLabel,
                    style = stepLabelTextStyle,
                    color = MBThemeProvider.colorScheme.textSecondary
                )
            }
        }

        // start and end are not keys, so the remembered effect keeps the state objects from the
        // first pass until the scope or channel changes.
        val sync = remember(scope, channel) {
            syncRangeState(scope, start, end, channel)
        }
        // SideEffect runs the remembered effect after every successful composition of this
        // content.
        SideEffect(sync)
    }
}
