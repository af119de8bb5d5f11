package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout (vertical unless told) that takes the adapter off its list when the list leaves the window, so that the
 * adapter's onDetachedFromRecyclerView ends its rows' lifecycles (BindableAdapter) and no observer outlives the
 * screen.
 */
class DetachingAdapterLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.adapter = null
    }
}
