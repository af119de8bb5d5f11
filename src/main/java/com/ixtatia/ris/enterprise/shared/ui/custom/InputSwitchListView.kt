/*
 * Lists string rows with switches in a vertical RecyclerView separated by dividers, delegating
 * items, selection and the change callback to an InputSwitchListAdapter, whose selectedPositions
 * are read back as the selection.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.ui.custom.adapter.InputSwitchListAdapter

class InputSwitchListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val listAdapter = InputSwitchListAdapter()

    init {
        adapter = listAdapter
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val divider = ContextCompat.getDrawable(context, R.drawable.divider_input_switch)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        addItemDecoration(dividerItemDecoration)
    }

    fun setItems(items: List<String>) {
        listAdapter.setItems(items)
    }

    fun getSelectedItemPositions(): List<Int> {
        // Copies the adapter's positions into a new list, so callers get a snapshot in the
        // adapter's order rather than its live collection.
        val returnItems = ArrayList<Int>()
        returnItems.addAll(listAdapter.selectedPositions)
        return returnItems.toList()
    }

    fun setSelectedItems(selectedItems : List<Int>) {
        // Posted to run later on the UI thread, so getSelectedItemPositions called straight after
        // still returns the earlier selection.
        post {
            listAdapter.setSelectedPositionList(selectedItems)
        }
    }

    fun setOnSelectionChanged(onSelectionChanged: () -> Unit) {
        listAdapter.onSelectionChanged = onSelectionChanged
    }


}
