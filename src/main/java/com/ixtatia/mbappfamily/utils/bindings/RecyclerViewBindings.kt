/*
 * Binds a scrollPosition attribute to a RecyclerView, ignoring out-of-range positions and posting
 * the scroll so it runs after pending layout work.
 */
package com.ixtatia.mbappfamily.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("scrollPosition")
fun scrollRecyclerViewTo(view: RecyclerView, position: Int) {
    view.layoutManager?.let { layoutManager ->
        if (position < 0 || position >= layoutManager.itemCount) return
        view.post {
            when (layoutManager) {
                is LinearLayoutManager ->
                    layoutManager.scrollToPositionWithOffset(position, 0)
                else -> layoutManager.scrollToPosition(position)
            }
        }
    }
}
