/*
 * Lists strings as chips with at most one selected, tracked by index in selectedPosition, which
 * starts at 0 so the first chip is checked by default. A click updates selectedPosition and fires
 * onSelectionChanged; the checked state a chip shows comes from rebinding against
 * selectedPosition.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipItemView

class InputChipListAdapter : RecyclerView.Adapter<InputChipListAdapter.InputChipListViewHolder>() {

    private val list = mutableListOf<String>()
    var isDeSelectable = false

    var onSelectionChanged: (() -> Unit)? = null

    var selectedPosition = 0
        private set

    inner class InputChipListViewHolder(val view: InputChipItemView) : RecyclerView.ViewHolder(view) {

        /**
         * Clicking an unchecked chip selects it; clicking the checked one clears the selection to
         * NO_POSITION only when isDeSelectable, otherwise the selection stays. The callback fires
         * in both cases, and no notify call is made here.
         */
        private val clickHandler: (View) -> Unit = {
            if (!view.isChecked()) {
                selectedPosition = bindingAdapterPosition
            } else if (view.isChecked() && isDeSelectable) {
                // Clicking on an already selected item
                selectedPosition = RecyclerView.NO_POSITION
            }

            onSelectionChanged?.invoke()
        }

        init {
            view.setOnClickListener(clickHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputChipListViewHolder {
        val view = InputChipItemView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x4)
            }
        }

        return InputChipListViewHolder(view)
    }

    override fun onBindViewHolder(holder: InputChipListViewHolder, position: Int) {
        val label = list[position]

        holder.view.apply {
            setChecked(position == selectedPosition)
            setItem(label)
        }
    }

    override fun getItemCount(): Int = list.size

    fun setItems(items: List<String>) {
        // selectedPosition is not reset, so it keeps pointing at the same index in the new list.
        list.clear()
        list.addAll(items)

        notifyDataSetChanged()
    }

    fun setSelectedItem(position: Int) {
        // There is no range check: a position outside the list, such as NO_POSITION, leaves every
        // chip unchecked.
        selectedPosition = position
        notifyDataSetChanged()
    }
}
