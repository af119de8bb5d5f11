/*
 * Switches between list items by index with a horizontal slide. AnimatedContent holds the selected
 * index as its target state, the remembered transition spec compares the new index with the old
 * one to choose a forward or backward motion, and each page is drawn by the caller's content
 * lambda with its index and item.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtatia.sdk.ecommerce.ui.utils.getHorizontalDeltaInPx
import com.ixtatia.sdk.ecommerce.ui.utils.getOffset
import com.ixtatia.sdk.ecommerce.ui.utils.isRtlActive

@Composable
internal fun <T> SlidingContent(
    selectedIndex: Int,
    items: List<T>,
    content: @Composable (Int, T) -> Unit,
) {
    val horizontalDeltaInPx = getHorizontalDeltaInPx(128)
    val rtlActive = isRtlActive()
    // Remembered with rtlActive and the pixel distance as keys, so the spec is rebuilt only when
    // one of them changes.
    val transitionSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform = remember(rtlActive, horizontalDeltaInPx) {
        {
            // A higher new index counts as forward. For example, going from 1 to 2, the new page
            // enters from getOffset of its full width, while the old page shifts by
            // -horizontalDeltaInPx and fades to half opacity over 300 ms. The backward branch
            // negates both values.
            if (targetState > initialState) {
                slideInHorizontally(animationSpec = tween(300)) { getOffset(it, rtlActive) } togetherWith
                    (slideOutHorizontally(animationSpec = tween(300)) { -horizontalDeltaInPx } + fadeOut(
                        animationSpec = tween(300),
                        targetAlpha = .5f,
                    ))
            } else {
                slideInHorizontally(animationSpec = tween(300)) { getOffset(-it, rtlActive) } togetherWith
                    (slideOutHorizontally(animationSpec = tween(300)) { horizontalDeltaInPx } + fadeOut(
                        animationSpec = tween(300),
                        targetAlpha = .5f,
                    ))
            }
        }
    }
    // Keyed on the index rather than the item, so replacing the item at the same index updates in
    // place without a slide.
    AnimatedContent(
        targetState = selectedIndex,
        transitionSpec = transitionSpec,
    ) { i ->
        items.getOrNull(i)?.let {
            // An index outside items leaves the page empty instead of throwing.
            content(i, it)
        }
    }
}
