/*
 * Lazy list item that draws a section's header followed by a divider. The header click goes to a
 * HeaderClickStrategy, which receives the section index, the initial expansion setting and the
 * shared map of expansion states. The click lambda is remembered, so recompositions reuse it while
 * those inputs stay equal.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class SectionHeaderItem(
    private val sectionData: SectionData,
    private val isExpanded: Boolean,
    private val headerClickStrategy: HeaderClickStrategy,
    private val index: Int,
    private val areItemsExpandedInitially: Boolean,
    private val isExpandedMap: SnapshotStateMap<Int, Boolean>
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun LazyItemScope.invoke() {
        // isExpandedMap is compared as a key by equality, so adding, removing or changing its
        // entries makes remember build a new lambda.
        val onClick = remember(
            headerClickStrategy.ordinal,
            index,
            areItemsExpandedInitially,
            isExpandedMap
        ) {
            {
                headerClickStrategy.execute(index, areItemsExpandedInitially, isExpandedMap)
            }
        }

        SectionHeader(
            sectionData.header,
            isExpanded,
            onClick
        )
        SectionDivider()
    }

}
