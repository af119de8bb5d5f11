package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.View

/**
 * Abstract base class for items to be added to a [BaseAdapter].
 *
 * Extend this class to define own recycler view items.
 */
abstract class BaseRecyclerItem : ViewBindingHolder {
    /**
     * Returns the layout resource ID of the view.
     *
     * @return The layout resource ID.
     */
    abstract fun getLayoutRes(): Int

    /**
     * Binds the item to the given view.
     *
     * @param itemView The item view.
     */
    abstract fun bind(itemView: View)
}
