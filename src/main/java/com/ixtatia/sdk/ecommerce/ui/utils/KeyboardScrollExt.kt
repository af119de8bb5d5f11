package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState

/** The distance in px that one arrow key press scrolls a page's content. */
private const val KEYBOARD_SCROLL_STEP = 150f

/** Scrolls, animated, to the next page (the last page stays). */
internal suspend fun PagerState.animateToNextPage() =
    animateScrollToPage((currentPage + 1).coerceAtMost(pageCount - 1))

/** Scrolls, animated, to the previous page (the first page stays). */
internal suspend fun PagerState.animateToPreviousPage() =
    animateScrollToPage((currentPage - 1).coerceAtLeast(0))

/** Scrolls the content up by one arrow key step, animated. */
internal suspend fun ScrollState.smoothUp() {
    animateScrollBy(-KEYBOARD_SCROLL_STEP)
}

/** Scrolls the content down by one arrow key step, animated. */
internal suspend fun ScrollState.smoothDown() {
    animateScrollBy(KEYBOARD_SCROLL_STEP)
}
