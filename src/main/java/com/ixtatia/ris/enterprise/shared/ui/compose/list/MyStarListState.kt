/*
 * Rows and divider flag for MyStarList; by default there are no rows and dividers are shown.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.list

data class MyStarListState(
    val items: List<MyStarListItemComposableFactory> = emptyList(),
    val displayDividers: Boolean = true,
)
