package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row (to the start by default) deletes it: the subclass's onSwiped removes the item,
 * and a red background shows behind the row while it is swiped. Dragging rows ([dragDirs]) moves
 * nothing unless the subclass's [canDragAndSwipe] allows it.
 */
abstract class SwipeToDeleteCallback(
    @Suppress("UNUSED_PARAMETER") context: Context,
    swipeDirs: Int = ItemTouchHelper.LEFT,
    dragDirs: Int = 0
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    private val background = ColorDrawable(Color.RED)

    open fun canDragAndSwipe(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = canDragAndSwipe(recyclerView, viewHolder)

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            if (dX < 0) {
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            } else {
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
            }
            background.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
