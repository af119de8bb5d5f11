/*
 * Provides a base RecyclerView adapter that shows a list as single-choice radio rows. A row's
 * button is checked when its position equals selectedPosition. A click on the row or its button,
 * or a change to the button's checked state, stores the new position, passes that item to
 * selectedCallback and rebinds every row.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.rcp.databinding.ItemRadioAdapterBinding

/**
 * selectedPosition defaults to 0, so the first row starts checked without the callback being
 * invoked.
 */
abstract class RadioAdapter<T>(
    private val items: List<T>,
    private var selectedPosition: Int = 0,
    private val selectedCallback: (T) -> (Unit)
) :
    RecyclerView.Adapter<RadioAdapter<T>.RadioViewHolder>() {

    fun get(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        val view = ItemRadioAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RadioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RadioAdapter<T>.RadioViewHolder, position: Int) {
        holder.viewBinding.rbOption.checked = position == selectedPosition
    }

    inner class RadioViewHolder(val viewBinding: ItemRadioAdapterBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * All three listeners share this handler. notifyDataSetChanged rebinds every row so the
         * previously checked button is cleared.
         */
        private val clickHandler: (View) -> Unit = {
            selectedPosition = bindingAdapterPosition
            selectedCallback.invoke(items[selectedPosition])
            notifyDataSetChanged()
        }

        init {
            viewBinding.llRoot.setOnClickListener { clickHandler.invoke(it) }
            viewBinding.rbOption.setOnClickListener { clickHandler.invoke(viewBinding.rbOption) }
            viewBinding.rbOption.setOnCheckedChangeListener { _, _ -> clickHandler.invoke(viewBinding.rbOption) }
        }
    }
}
