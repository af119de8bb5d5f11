/*
 * Supplies a single divider row that can be shown or hidden at runtime by toggling isVisible.
 * getItemCount reports one item or none from that flag. The setter tells RecyclerView to refresh
 * only when the value actually changes. The inflated view needs no binding.
 */
package com.drasazo.android.controllers.assetpicker.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drasazo.android.R

/**
 * A single separator item, shown while [isVisible] is true.
 */
@SuppressLint("NotifyDataSetChanged")
internal class SeparatorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isVisible: Boolean = true
        set(value) {
            // Setting the same value again is ignored, so no needless refresh is triggered.
            if (field != value) {
                field = value

                // With at most one static item, a full data-set refresh is enough to add or remove
                // the divider.
                notifyDataSetChanged()
            }
        }

    /**
     * Create the [RecyclerView.ViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(
                R.layout.list_separator,
                parent,
                false
            )
            .let { object : RecyclerView.ViewHolder(it) {} }
    }

    /**
     * One item while visible, none otherwise.
     */
    override fun getItemCount(): Int {
        return if (isVisible) 1 else 0
    }

    /**
     * Not required.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
