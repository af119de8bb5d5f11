/*
 * Renders QuickFilterItem entries as a horizontally scrolling row of chips and keeps the selected
 * chip in view. The row and the scroll effect share one LazyListState. The effect reads its last
 * layout to center a visible selected chip, or to scroll to one that is off screen. Chip clicks go
 * to an optional callback with the chip's index and item.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.quickfilter

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.chip.MyStarChip

/**
 * Index of the chip that gets the leading startEndSpace spacer.
 */
private const val FIRST_INDEX = 0

/**
 * Horizontally scrollable row of QuickFilter items.
 */
@Composable
fun QuickFilter(
    items: List<QuickFilterItem>,
    inBetweenItemsSpace: Dp = AppTheme.dimensions.paddingMedium,
    startEndSpace: Dp = AppTheme.dimensions.paddingDefault,
    onItemClick: ((index: Int, item: QuickFilterItem) -> Unit)? = null,
) {
    val lazyListState = rememberLazyListState()
    // If several items are selected, the first one wins. This is -1 when none is selected.
    val selectedItemIndex = items.indexOfFirst { it.selected }

    // Centers the selected item if it is visible, otherwise scrolls to it.
    LaunchedEffect(items) {
        // Runs again whenever the items list changes. A selected chip that is not yet laid out
        // falls through to the scroll-to-item branch.
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { it.index == selectedItemIndex }
            ?.let { selectedItemInfo ->
                val viewPortCenter = lazyListState.layoutInfo.viewportEndOffset / 2
                val itemCenter = selectedItemInfo.offset + selectedItemInfo.size / 2
                // Example: with a viewport end of 1000, chip offset 700 and size 200, the chip
                // center is 800. Subtracting the viewport center of 500 gives a 300 px scroll.
                val scrollAmount = itemCenter - viewPortCenter
                lazyListState.animateScrollBy(scrollAmount.toFloat())
            } ?: run {
            // Skipped when no chip is selected.
            if (selectedItemIndex != -1) lazyListState.animateScrollToItem(selectedItemIndex)
        }
    }

    LazyRow(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault,
            ),
        state = lazyListState,
    ) {
        items.forEachIndexed { index, chip ->
            item {
                // The leading gap sits inside the first item, so it scrolls away with the content.
                if (index == FIRST_INDEX) Spacer(Modifier.width(startEndSpace))
                MyStarChip(
                    text = chip.title,
                    selected = chip.selected,
                    testAutomationId = chip.testAutomationId,
                    onClick = { onItemClick?.invoke(index, chip) },
                )
                // Each chip except the last is followed by the in-between gap. The last gets
                // startEndSpace, so a single chip has startEndSpace on both sides.
                Spacer(Modifier.width(if (items.lastIndex != index) inBetweenItemsSpace else startEndSpace))
            }
        }
    }
}

@MyStarPreview
@Composable
private fun QuickFilterPreview() = AppTheme {
    // No onItemClick is passed here, so taps in the preview do nothing.
    QuickFilter(
        items = listOf(
            QuickFilterItem(
                id = "all",
                title = "All",
                selected = true,
                testAutomationId = "quick_filter_all",
                trackingLinkName = "all",
            ),
            QuickFilterItem(
                id = "open",
                title = "Open",
                selected = false,
                testAutomationId = "quick_filter_open",
                trackingLinkName = "open",
            ),
            QuickFilterItem(
                id = "closed",
                title = "Closed",
                selected = false,
                testAutomationId = "quick_filter_closed",
                trackingLinkName = "closed",
            ),
        ),
    )
}
