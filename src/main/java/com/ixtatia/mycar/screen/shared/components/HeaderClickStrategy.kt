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
            val toggled = !(expandedMap[clickedIndex] ?: defaultExpanded)
            // Keys 0 until size are collapsed, and the clicked key is always written with its
            // toggled value, even when it lies beyond size.
            for (i in 0 until n) {
                expandedMap[i] = false
            }
            expandedMap[clickedIndex] = toggled
        }
    );
}
