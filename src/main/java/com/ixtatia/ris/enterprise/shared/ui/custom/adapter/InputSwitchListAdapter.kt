/*
 * Lists strings as switch rows where any number can be on, keeping the positions of the rows that
 * are on in selectedPositions. A switch click toggles its position in that list and then fires
 * onSelectionChanged; binding sets each row's checked state from the list.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.ui.custom.InputSwitchItemView

class InputSwitchListAdapter : RecyclerView.Adapter<InputSwitchListAdapter.InputSwitchListViewHolder>() {
    private val list = mutableListOf<String>()
    /**
     * Holds positions, not labels, so after setItems they point at the same indices in the new
     * list.
     */
    var selectedPositions = mutableListOf<Int>()
        private set

    var onSelectionChanged: (() -> Unit)? = null

    inner class InputSwitchListViewHolder(val view: InputSwitchItemView) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnSwitchClickListener {
                // Toggles before calling the listener so the callback reads the updated
                // selectedPositions; the adapter itself is not notified here.
                onItemTapped(bindingAdapterPosition)
                onSelectionChanged?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputSwitchListViewHolder {
        val view = InputSwitchItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return InputSwitchListViewHolder(view)
    }

    override fun onBindViewHolder(holder: InputSwitchListViewHolder, position: Int) {

        val label = list[position]

        holder.view.apply {
            setItem(label)
            setChecked(selectedPositions.contains(position))
        }
    }

    override fun getItemCount(): Int = list.size

    private fun onItemTapped(position: Int) {
        if (selectedPositions.contains(position)) {
            unselectItem(position)
        } else {
            selectItem(position)
        }
    }

    private fun selectItem(position: Int) {
        selectedPositions.add(position)
    }

    private fun unselectItem(position: Int) {
        // With an Int element type this is remove by value, not removeAt, so it drops the first
        // entry equal to position.
        selectedPositions.remove(position)
    }

    fun setItems(items: List<String>) {
        list.clear()
        list.addAll(items)

        notifyDataSetChanged()
    }

    fun setSelectedPositionList(positions: List<Int>) {
        // Stores a new mutable copy, so later toggles do not change the caller's list.
        selectedPositions = positions.toMutableList()
        notifyDataSetChanged()
    }
}
