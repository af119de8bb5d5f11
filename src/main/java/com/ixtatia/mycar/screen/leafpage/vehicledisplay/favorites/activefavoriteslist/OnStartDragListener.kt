package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import androidx.recyclerview.widget.RecyclerView

/**
 * Told that the user took a favourite's handle to drag it.
 */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
