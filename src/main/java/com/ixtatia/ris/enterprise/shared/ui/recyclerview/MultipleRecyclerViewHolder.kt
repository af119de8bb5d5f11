package com.ixtatia.ris.enterprise.shared.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder of the multiple-item adapters; the adapter ends each holder's life when it leaves its
 * list.
 */
abstract class MultipleRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun markDestroyed()
}
