/*
 * Supplies the content for each index of a lazy list section. It takes the item at that index and
 * works out whether the row is the section's first or last. It then passes a SectionItemContent
 * for that item to SectionAnimation, together with the expanded flag.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ItemContentLambda(
    private val items: List<SectionItem>,
    private val sectionData: SectionData,
    private val isExpanded: Boolean,
    private val infoIconDialogAction: (title: String, description: String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun LazyItemScope.invoke(index: Int) {

        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]

        val isFirst = index == 0
        // Last is measured against sectionData.items, not the items list, so bottom padding lands
        // correctly only when both lists share a last index.
        val isLast = index == sectionData.items.lastIndex

        SectionAnimation(
            isExpanded = isExpanded,
            content = SectionItemContent(
                isFirstItem = isFirst,
                isLastItem = isLast,
                item = item,
                infoIconDialogAction = infoIconDialogAction,
            ),
        )

    }

}
