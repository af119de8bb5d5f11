/*
 * Draws loading placeholders shaped like list rows, text fields, content blocks and cards.
 * MBSkeleton picks one private layout by SkeletonType and emits nothing when not visible. Each
 * layout stacks fixed-height boxes whose widths are fractions of the parent or weights within a
 * row. The thinner bars get compactSkeletonAnimatedBg, while whole cards get
 * defaultSkeletonAnimatedBg. The caller's modifier is applied only to the outer container, never
 * to the inner bars.
 */
package com.branovex.mbuidesignkit.components.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x20
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x21_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x41
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x45
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x52_5

@Composable
fun MBSkeleton(
    modifier: Modifier = Modifier,
    skeletonType: SkeletonType,
    visible: Boolean = true,
) {
    // Returning early emits no layout at all, so a hidden skeleton takes no space instead of
    // leaving a blank slot.
    if (!visible) return
    when (skeletonType) {
        SkeletonType.LIST -> ListSkeleton(modifier)
        SkeletonType.TEXT_FIELD -> TextFieldSkeleton(modifier)
        SkeletonType.CONTENT -> ContentSkeleton(modifier)
        // WIDGET fixes both width and height to MBUnit_x41, and the fillMaxWidth that CardSkeleton
        // applies afterwards cannot widen it, so the result stays square. The other card types fix
        // only the height, and their width fills the parent.
        SkeletonType.WIDGET -> CardSkeleton(modifier.requiredSize(MBUnit_x41))
        SkeletonType.SMALL_CARD -> CardSkeleton(modifier.requiredHeight(MBUnit_x21_5))
        SkeletonType.BIG_CARD -> CardSkeleton(modifier.requiredHeight(MBUnit_x45))
        SkeletonType.IMAGE -> CardSkeleton(modifier.requiredHeight(MBUnit_x52_5))
    }
}

@Composable
private fun ListSkeleton(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MBUnit_x20, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 1 and 0.5 split the width left after the MBUnit_x20 gap 2:1. For example, 300
        // units remaining gives 200 to this column and 100 to the trailing box.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                (Modifier
                        .requiredHeight(MBUnit_x5)
                        .fillMaxWidth()).compactSkeletonAnimatedBg(),
            )
            // The second bar spans half the column, so it reads as a shorter subtitle under the
            // full-width title bar.
            Box(
                (Modifier
                        .requiredHeight(MBUnit_x3)
                        .fillMaxWidth(0.5f)).compactSkeletonAnimatedBg(),
            )
        }
        Box(
            (Modifier
                    .requiredHeight(MBUnit_x5)
                    .weight(0.5f)).compactSkeletonAnimatedBg(),
        )
    }
}

@Composable
private fun TextFieldSkeleton(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // A label-sized bar at 35% width sits above a taller full-width bar shaped like the input
        // field.
        Box(
            (Modifier
                    .requiredHeight(MBUnit_x3)
                    .fillMaxWidth(0.35f)).compactSkeletonAnimatedBg(),
        )
        Box(
            (Modifier
                    .requiredHeight(MBUnit_x12_5)
                    .fillMaxWidth()).compactSkeletonAnimatedBg(),
        )
    }
}

@Composable
private fun ContentSkeleton(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MBUnit_x3, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each pair is a height and a width fraction. The list draws a taller heading bar at 45%
        // width, then three full-width lines, then a 70% closing line.
        val items =
            listOf(
                MBUnit_x4 to 0.45f,
                MBUnit_x3 to 1f,
                MBUnit_x3 to 1f,
                MBUnit_x3 to 1f,
                MBUnit_x3 to 0.7f,
            )
        items.forEach { (height, widthFraction) ->
            Box(
                (Modifier
                        .requiredHeight(height)
                        .fillMaxWidth(widthFraction)).compactSkeletonAnimatedBg(),
            )
        }
    }
}

@Composable
private fun CardSkeleton(modifier: Modifier) {
    // fillMaxWidth follows the caller's modifier, so any required size the caller set still bounds
    // the card's width.
    Box(modifier.fillMaxWidth().defaultSkeletonAnimatedBg())
}
