/*
 * Builds the children of an image card laid out with ConstraintLayout and publishes the constraint
 * set each composition produces. Each invocation signals the content tracker and marks an unknown
 * composition source as Content. It then clears the scope and lays out a box holding the full
 * image, a box holding the white title, an optional state icon and a gradient overlay. A side
 * effect finally turns the scope's container into a RawConstraintSet for the shared start, end and
 * channel state.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixTextWhite
import com.branovex.mbuidesignkit.ui.theme.ImageCardDefaultSize
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import kotlinx.coroutines.channels.Channel

/**
 * The caller's modifier goes to both the image box and the gradient box, and start, end and
 * channel are written only from the side effect.
 */
internal class MBImageCardLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val modifier: Modifier,
    private val setToActive: Boolean,
    private val cardStyle: MBCardStyle,
    private val image: MBIcon,
    private val title: String
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Unit carries no data, so this write on every pass serves only as a signal to readers of
        // this state.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source already set elsewhere keeps its value.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.apply {
            reset()
            // stateIconRef stays unattached when setToActive is false.
            val (backgroundIcon, titleRef, stateIconRef, backImage) = createRefs()
            // Every constrainAs block here is empty, so no child is linked to another and each one
            // sits at the layout's top-left corner.
            Box(
                modifier = modifier.constrainAs(backgroundIcon) {
                },
                contentAlignment = Alignment.TopStart,
                content = {
                    Image(
                        painter = image.getPainterResource(),
                        contentDescription = "",
                        contentScale = ContentScale.FillBounds
                    )
                }
            )
            // zIndex(1f) keeps the title above the gradient box, which is composed later and would
            // otherwise draw over it.
            Box(
                modifier = Modifier
                    .size(ImageCardDefaultSize)
                    .constrainAs(titleRef) {}
                    .zIndex(1f),
                contentAlignment = Alignment.TopStart,
                content = {
                    MBText(
                        text = title,
                        style = MBTextStyle.SUBTITLE2,
                        modifier = Modifier.padding(MBUnit_x2_5),
                        color = FixTextWhite
                    )
                }
            )
            if (setToActive) {
                ShowIcon(
                    icon = MBIconDefaults.iconResource(
                        id = cardStyle.iconId,
                        modifier = Modifier
                            .constrainAs(stateIconRef) {}
                            .padding(MBUnit_x2_5)
                            .requiredSize(cardStyle.iconSize)
                            .zIndex(1f),
                        tint = MBThemeProvider.colorScheme.accentSecondary
                    )
                )
            }
            // This box is the same size as the title box and keeps the default zIndex, so it
            // covers the image composed before it but stays under the title and icon.
            Box(
                modifier = modifier
                    .size(ImageCardDefaultSize)
                    .constrainAs(backImage) {}
                    .background(
                        Brush.verticalGradient(
                            verticalGradientColors, startY = 0f, tileMode = TileMode.Clamp
                        )
                    )
            )
            // The first pass stores the constraint set as start and end; later passes hand it to the channel.
            SideEffect {
                val set = RawConstraintSet(this@apply.containerObject.clone())
                // The first set goes to both start and end, so the two states hold the same set.
                if (start.value == null || end.value == null) {
                    start.value = set
                    end.value = start.value
                } else {
                    // trySend never suspends, so if the channel cannot take the set it is dropped
                    // and the failed result is ignored.
                    channel.trySend(set)
                }
            }
        }

    }
}
