package com.ixtatia.ris.enterprise.mymap.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [view] (a shadow under a header) while this list is scrolled away from its top, and hides
 * it at the top.
 */
fun RecyclerView.toggleViewByScroll(view: View) {
    view.visibility = if (canScrollVertically(-1)) View.VISIBLE else View.GONE
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            view.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        }
    })
}

@JvmName("toggleViewByScrollOf")
fun toggleViewByScroll(recyclerView: RecyclerView, view: View) = recyclerView.toggleViewByScroll(view)
