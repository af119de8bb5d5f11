/*
 * Base RecyclerView holder that requires each subclass to handle its own recycling.
 */
package com.ixtatia.mycar.screen.hometab.shared

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onViewRecycled()

    /**
     * Compares the exact runtime class, so an item that is a subclass of T still yields null.
     */
    inline fun <reified T> getDataOrNull(item: Any): T? = if (item::class == T::class) item as T else null
}
