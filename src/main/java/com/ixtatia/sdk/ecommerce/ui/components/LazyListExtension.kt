/*
 * Lays lazy-list items out from the top but pushes the last item down into any spare space, and
 * scrolls a LazyListState to a given index or to the list end. Each scroll runs in a coroutine
 * launched on the caller's scope.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [Arrangement.Vertical] used to position the last element at the end.
 */
@OptIn(ExperimentalFoundationApi::class)
internal val LastItemBottomArrangement = object : Arrangement.Vertical {

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray
    ) {
        val fullSize = sizes.sum()
        // This is the spare space, floored at zero, so when the items overflow the last one simply
        // follows the others.
        val topItemsSize = (totalSize - fullSize).coerceAtLeast(0)
        var itemsSize = 0

        sizes.forEachIndexed { index, size ->
            if (index == sizes.lastIndex) {
                // For example, totalSize 100 and sizes [20, 30, 10] give spare space 40 and
                // positions 0, 20 and 90.
                outPositions[index] = itemsSize + topItemsSize
            } else {
                outPositions[index] = itemsSize
                itemsSize += size
            }
        }
    }
}

/**
 * Scroll with [LazyListState] to a target item
 */
internal fun LazyListState.scrollToIndex(
    index: Int,
    coroutineScope: CoroutineScope
) {
    // no scrolling requested
    if (index == NO_SCROLLING) return

    // An index equal to totalItemsCount passes this check, and so does NO_SCROLLING's early return
    // ahead of it.
    if (index < 0 || index > layoutInfo.totalItemsCount) return

    coroutineScope.launch {
        scrollToItem(index)
    }
}

/**
 * Scroll with [LazyListState] to the end of all elements
 */
internal fun LazyListState.scrollToLastItem(
    coroutineScope: CoroutineScope
) {
    coroutineScope.launch {
        scrollToItem(layoutInfo.totalItemsCount)
    }
}

internal const val NO_SCROLLING = Int.MAX_VALUE
