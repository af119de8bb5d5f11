/*
 * Draws a thin vertical scrollbar thumb over scrollable content, plus predicates that decide
 * whether a dialog shows its dividers. The modifier animates an alpha: the thumb snaps to fully
 * visible while a scroll is in progress, then fades out after a short delay. The draw lambda reads
 * that alpha and the scroll state on each draw, and paints the thumb after the content. The
 * divider helpers only return true when the content cannot scroll in either direction, and each
 * also needs a title or some body content to be present.
 */
package com.branovex.mbuidesignkit.components.dialogs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank

/**
 * Serves both as the alpha threshold for drawing the thumb and as its x position in right-to-left
 * layouts.
 */
private const val scrollBarStartOffset = 0f

private const val scrollBarDefaultDelayBeforeFade: Int = 300 // ms

private const val scrollBarFadeDuration: Int = 250 // ms

private val scrollBarSize = 5.dp

fun Modifier.verticalScrollbarTrack(
    scrollState: ScrollState,
    scrollBarColor: Color
): Modifier = composed {
    val direction = LocalLayoutDirection.current
    // A zero duration while scrolling makes the thumb appear at once; otherwise it fades over 250
    // ms after a 300 ms wait.
    val durationMillis = if (scrollState.isScrollInProgress) 0 else scrollBarFadeDuration
    val alphaState = animateFloatAsState(
        targetValue = if (scrollState.isScrollInProgress) 1f else 0f,
        animationSpec = if (scrollState.isScrollInProgress) {
            tween(durationMillis = durationMillis, delayMillis = 0)
        } else {
            tween(durationMillis = durationMillis, delayMillis = scrollBarDefaultDelayBeforeFade)
        },
        label = stringResource(R.string.scrollbar_anim)
    )
    // Because alpha is read inside the draw lambda, alpha changes cause a redraw instead of a
    // recomposition.
    val alpha by alphaState
    val drawScrollbarContent =
        remember<ContentDrawScope.() -> Unit>(scrollState, alphaState, direction, scrollBarColor) {
            {
                // The content is drawn first so that the thumb is painted on top of it.
                drawContent()
                // Draw the thumb only while scrolling or fading out, and only if there is something to scroll
                if ((scrollState.isScrollInProgress || alpha > scrollBarStartOffset) && scrollState.maxValue > 0) {
                    // For example, with a 1000 px height and maxValue 200, the space is 800 px and
                    // the thumb is 800/1000*800 = 640 px tall, but never less than 5dp.
                    val totalScrollBarSpace = size.height - scrollState.maxValue
                    val scrollbarHeight =
                        maxOf(
                            totalScrollBarSpace / size.height * totalScrollBarSpace,
                            scrollBarSize.toPx()
                        )
                    // Continuing that example, at value 100 the y position is 100 + (800-640)*0.5
                    // = 180 px.
                    val scrollbarY =
                        scrollState.value + (totalScrollBarSpace - scrollbarHeight) *
                                (scrollState.value.toFloat() / scrollState.maxValue)
                    // The thumb sits on the right edge for left-to-right layouts and at x = 0 for
                    // right-to-left layouts.
                    val scrollBarOffset = when (direction) {
                        LayoutDirection.Ltr -> Offset(size.width - scrollBarSize.toPx(), scrollbarY)
                        LayoutDirection.Rtl -> Offset(scrollBarStartOffset, scrollbarY)
                    }
                    drawRoundRect(
                        color = scrollBarColor,
                        topLeft = scrollBarOffset,
                        size = Size(scrollBarSize.toPx(), scrollbarHeight),
                        alpha = alpha
                    )
                }
            }
        }
    drawWithContent(drawScrollbarContent)
}

/**
 * Returns true if the content can move in at least one direction.
 */
fun isScrollable(scrollState: ScrollState): Boolean =
    scrollState.canScrollForward || scrollState.canScrollBackward

/**
 * Returns true if at least one of the icon, a non-blank message, or either custom layout is
 * present.
 */
private fun isContentAvailable(
    contentIcon: MBIcon?,
    message: String?,
    inflateLayoutAbove: (@Composable () -> Unit)? = null,
    inflateLayoutBelow: (@Composable () -> Unit)? = null
): Boolean = (contentIcon != null || message.isNotNullOrBlank() || inflateLayoutAbove != null ||
        inflateLayoutBelow != null)

/**
 * Returns true only for content that does not scroll and has a non-blank title.
 */
fun showTopDivider(
    scrollState: ScrollState,
    title: String?
): Boolean = !isScrollable(scrollState) && title.isNotNullOrBlank()

fun showBottomDivider(
    scrollState: ScrollState,
    contentIcon: MBIcon?,
    message: String?,
    inflateLayoutAbove: (@Composable () -> Unit)?,
    inflateLayoutBelow: (@Composable () -> Unit)?
): Boolean = !isScrollable(scrollState) &&
        isContentAvailable(
            contentIcon = contentIcon,
            message = message,
            inflateLayoutAbove = inflateLayoutAbove,
            inflateLayoutBelow = inflateLayoutBelow
        )
