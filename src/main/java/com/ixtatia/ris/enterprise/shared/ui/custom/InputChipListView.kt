/*
 * Lists string chips in a horizontal RecyclerView and forwards items, selection mode, selection
 * and a change callback to an InputChipListAdapter, from which the selection is read back.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.ui.custom.adapter.InputChipListAdapter

class InputChipListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val listAdapter = InputChipListAdapter()

    init {
        adapter = listAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setItems(items: List<String>) {
        listAdapter.setItems(items)
    }

    fun setIsDeSelectable(value: Boolean) {
        listAdapter.isDeSelectable = value
    }

    /**
     * Returns the selected position held by the adapter, not the item text.
     */
    fun getSelectedItem() = listAdapter.selectedPosition

    fun setSelectedItem(selectedItem: Int) {
        // Posted to the view's message queue, so the selection and scroll run later on the UI
        // thread; getSelectedItem read straight after this call still returns the old value.
        post {
            listAdapter.setSelectedItem(selectedItem)
            scrollToPosition(selectedItem)
        }

    }

    fun setOnSelectionChanged(onSelectionChanged: () -> Unit) {
        listAdapter.onSelectionChanged = onSelectionChanged
    }
}
