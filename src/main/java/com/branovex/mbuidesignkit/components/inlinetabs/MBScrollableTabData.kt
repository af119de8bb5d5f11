package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll state of a scrollable tab row: after each layout it scrolls the newly selected tab as far
 * to the centre as the row allows.
 */
internal class MBScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    private var selectedTab: Int? = null

    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<MBInlineTabPosition>, selectedTab: Int) {
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        val tab = tabPositions.getOrNull(selectedTab) ?: return
        val offset = with(density) {
            val rowWidth = (tabPositions.last().left + tabPositions.last().width).roundToPx() + edgeOffset
            val visibleWidth = rowWidth - scrollState.maxValue
            val centred = tab.left.roundToPx() - (visibleWidth / 2 - tab.width.roundToPx() / 2)
            centred.coerceIn(0, (rowWidth - visibleWidth).coerceAtLeast(0))
        }
        if (scrollState.value != offset) {
            coroutineScope.launch { scrollState.animateScrollTo(offset) }
        }
    }
}
