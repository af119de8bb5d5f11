/*
 * Draws a horizontal segmented control: a draggable thumb slides over a track, and a row of labels
 * is drawn on top of it. An AnchoredDraggableState holds which segment is selected, with one
 * anchor per segment. The anchors are rebuilt from the measured width whenever the container is
 * resized. Two effects keep that state in step with the caller: a new selectedIndex animates the
 * thumb, and a drag that settles on a segment is reported through onOptionSelected.
 */
package com.branovex.mbuidesignkit.widgets.segmentedcontrol

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.isRtl
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import kotlin.math.roundToInt

/**
 * Options past this count are dropped by take, so they can never be selected.
 */
private const val MAX_TOGGLES: Int = 7
/**
 * With fewer options than this, the composable returns early and draws nothing.
 */
private const val MIN_TOGGLES: Int = 2
/**
 * Converted to pixels with the current density; a release faster than this can move the thumb on
 * to the next anchor even if it was dragged only a short way.
 */
private val VelocityThreshold = 300.dp
/**
 * Fraction of the distance between two anchors the thumb must pass to settle on the next one. For
 * example, with 100px segments a release past 50px moves on.
 */
private const val SLIDE_THRESHOLD = 0.5F


/**
 * A segmented control widget that allow users to select a single option from a list of [optionsList]
 * @param modifier The modifier to be applied to the widget.
 * @param optionsList A list of options to be displayed in the control.
 * @param selectedIndex The index of the currently selected option.
 * @param enabled Whether the control should be enabled. Default is true.
 * @param visible Whether the control should be visible. Default is true.
 * @param onOptionSelected A callback that is invoked when an option is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MBSegmentedControl(
    modifier: Modifier = Modifier,
    optionsList: List<String>,
    selectedIndex: Int,
    enabled: Boolean = true,
    visible: Boolean = true,
    onOptionSelected: (Int) -> Unit,
) {

    if (!visible) return

    if (optionsList.size < MIN_TOGGLES) return

    // With 9 options only the first 7 are used, and enumAnchors below is cut to the same count.
    val options = optionsList.take(MAX_TOGGLES)
    val optionCount = options.size
    val enumAnchors = SegmentedControlAnchors.entries.take(optionCount)
    // Keeps the index within the shown options: -1 becomes 0, and 10 with 3 options becomes 2.
    val selectedSegmentIndex = selectedIndex.coerceIn(0, options.size - 1)

    // Anchored Draggable state
    val density = LocalDensity.current
    // Remembered so the state and its saver get the same lambda instance on every recomposition.
    val positionalThreshold = remember { { distance: Float -> distance * SLIDE_THRESHOLD } }
    // Recreated when density changes so the dp threshold is converted with the current density.
    val velocityThreshold = remember(density) { { with(density) { VelocityThreshold.toPx() } } }
    val animationSpec = rememberSplineBasedDecay<Float>()
    val defaultAnimationSpec = tween<Float>()
    // Keyed on density, so a density change builds a new state. The saver restores the settled
    // value across recreation instead of using the initial value.
    val anchoredDraggableState =
        rememberSaveable(
            density,
            saver = AnchoredDraggableState.Saver(
                snapAnimationSpec = defaultAnimationSpec,
                decayAnimationSpec = animationSpec,
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold
            )
        ) {
            AnchoredDraggableState(
                initialValue = enumAnchors[selectedSegmentIndex],
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold,
                snapAnimationSpec = defaultAnimationSpec,
                decayAnimationSpec = animationSpec
            )
        }

    // Position of the settled anchor within enumAnchors, read on each recomposition. It drives the
    // label colours and both effects.
    val anchoredDraggableStateLastIndex = enumAnchors.indexOf(anchoredDraggableState.settledValue)


    // Runs when the caller changes the selection. It animates the thumb only if the thumb is not
    // already settled there, then reports the same index back.
    LaunchedEffect(selectedSegmentIndex) {
        if (selectedSegmentIndex != anchoredDraggableStateLastIndex) {
            anchoredDraggableState.animateTo(enumAnchors[selectedSegmentIndex])
            onOptionSelected(selectedSegmentIndex)
        }
    }

    // Runs when a drag settles. On the first run the settled value comes from the selected index,
    // so the two match and nothing is reported. If a drag from 0 settles on 2 while selectedIndex
    // is still 0, onOptionSelected(2) is called. When the caller then passes 2, the first effect
    // finds them equal and does not animate.
    LaunchedEffect(anchoredDraggableState.settledValue) {
        if (anchoredDraggableStateLastIndex != selectedSegmentIndex)
            onOptionSelected(anchoredDraggableStateLastIndex)
    }


    // The track. Its measured width sets where each anchor sits.
    Box(
        modifier = modifier
            .applyOpacity(enabled)
            .background(MBThemeProvider.colorScheme.bgFillDefault, MBThemeProvider.shape.segmentedControlShape)
            .height(MBUnit_x8)
            .onSizeChanged { containerSize ->
                val segmentWidth = containerSize.width / optionCount
                // Integer division sets the step, so a 301px width with 3 options gives anchors at
                // 0, 100 and 200.
                val newAnchors = (0 until optionCount).associate { i ->
                    enumAnchors[i] to segmentWidth.toFloat() * i
                }

                // Replaces all anchors on every resize, so thumb positions follow the new width.
                anchoredDraggableState.updateAnchors(
                    DraggableAnchors {
                        newAnchors.forEach { (value, offset) -> value at offset }
                    }
                )
            }
    ) {

        // The thumb. Its x offset comes from the drag state, and it is one segment wide, inset by
        // padding. Only the thumb takes drag input; enabled turns dragging off, and in RTL the
        // drag direction is reversed.
        Box(
            modifier = Modifier
                .offset { IntOffset(anchoredDraggableState.requireOffset().roundToInt(), 0) }
                .padding(vertical = MBUnit_x1)
                .height(MBUnit_x6)
                .fillMaxWidth(1f / optionCount)
                .padding(horizontal = MBUnit_x1)
                .background(
                    MBThemeProvider.colorScheme.bgFillAccent,
                    MBThemeProvider.shape.segmentedControlShape
                )
                .border(
                    BorderStroke(
                        MBThemeProvider.shape.segmentedControlBorderWidth,
                        Brush.verticalGradient(
                            MBThemeProvider.colorScheme.borderControls
                        )
                    ), MBThemeProvider.shape.segmentedControlShape
                )
                .anchoredDraggable(
                    state = anchoredDraggableState,
                    orientation = Orientation.Horizontal,
                    enabled = enabled,
                    reverseDirection = isRtl()
                )
        )
        // Placed after the thumb so the labels draw over it. Each label gets weight 1, an equal
        // share that matches the segment width.
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            options.forEachIndexed { index, option ->
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = MBUnit_x1_5, vertical = MBUnit_x0_5)
                    .weight(1f), contentAlignment = Alignment.Center) {
                    // The colour comes from the settled index, so the highlighted label changes
                    // when a drag settles, not while the thumb is moving.
                    MBText(
                        option,
                        MBTextStyle.SUB_HEADLINE,
                        color = if (index == anchoredDraggableStateLastIndex) MBThemeProvider.colorScheme.textOnAccent
                        else MBThemeProvider.colorScheme.textDefault
                    )
                }
            }
        }
    }
}
