/*
 * Makes a RecyclerView a horizontal list and adds one SpaceItemDecorator whose gap comes from the
 * screen width, paddings, margins and item width; a second helper removes every item decoration.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.mymap.recyclerview.SpaceItemDecorator

fun RecyclerView.addItemWidthForDynamicSpace(
        itemWidth: Float?,
        marginStart: Float = 0F,
        marginEnd: Float = 0F
) {
    // A null width leaves the RecyclerView untouched, including its layout manager.
    itemWidth ?: return
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // Reserve 40% of an item width so the next item peeks in, then spread the leftover width between the fully visible items
    val availableSpace = resources.displayMetrics.widthPixels - paddingStart - paddingEnd - marginStart - marginEnd - itemWidth * 0.4F
    val visibleItemNum = (availableSpace / itemWidth).toInt()
    // Example: width 1080, no padding or margins, itemWidth 300 gives 960 available, 3 visible and
    // a gap of 20; if no item fits, the gap is 0.
    val spaceBetweenItems = if (visibleItemNum > 0) (availableSpace - itemWidth * visibleItemNum) / visibleItemNum else 0F
    addItemDecoration(SpaceItemDecorator(spaceBetweenItems.toInt()))
}

fun RecyclerView.removeItemDecorations() {
    val numberOfItemDecorations = itemDecorationCount
    // Removing from the last index down keeps the lower indices still to be removed valid.
    for (i in numberOfItemDecorations - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}
