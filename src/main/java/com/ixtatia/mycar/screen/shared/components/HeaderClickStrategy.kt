package com.ixtatia.mycar.screen.shared.components

import androidx.compose.runtime.snapshots.SnapshotStateMap

enum class HeaderClickStrategy(
    val execute: (
        clickedIndex: Int,
        defaultExpanded: Boolean,
        expandedMap: SnapshotStateMap<Int, Boolean>
    ) -> Unit
) {
    TOGGLE_CLICKED(
        { i, defaultExpanded, expandedMap ->
            val adjustedIndex = i
            // A missing entry counts as defaultExpanded, so the first click inverts the default.
            expandedMap[adjustedIndex] = !(expandedMap[adjustedIndex] ?: defaultExpanded)
        }
    ),
    COLLAPSE_OTHERS(
        { clickedIndex, defaultExpanded, expandedMap ->
            val n = expandedMap.size
            // Only keys 0 until size are written. With 3 entries and clickedIndex 5, all three end
            // up false and nothing is toggled.
            for (i in 0 until n) {
                val wasClicked = i == clickedIndex
                expandedMap[i] = if (wasClicked) !(expandedMap[clickedIndex] ?: defaultExpanded)
                else false
            }
        }
    );
}
