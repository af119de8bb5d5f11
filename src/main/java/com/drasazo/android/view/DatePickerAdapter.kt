/*
 * Base adapter for date spinners whose first position is a placeholder. The closed spinner shows
 * item 0's text in a placeholder layout, while the open dropdown shows it as a blank zero-height
 * row. Subclasses supply the items and the count, and every other position is inflated as a plain
 * text row.
 */
package com.drasazo.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.drasazo.android.R

@SuppressLint("InflateParams")
internal abstract class DatePickerAdapter(val context: Context): BaseAdapter() {

    /**
     * convertView is ignored, so each call inflates a fresh view. Item 0 must be a String and
     * later items a CharSequence, or the casts throw.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
        if (position == 0) {
            emptyView(getItem(position) as String, parent, false)
        } else {
            realItem(position, parent)
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?) =
        if (position == 0) {
            emptyView("", parent, true)
        } else {
            realItem(position, parent)
        }

    private fun emptyView(
        item: String,
        parent: ViewGroup?,
        isDropdownItem: Boolean
    ): View {
        val view = (LayoutInflater.from(context).inflate(
            R.layout.date_spinner_placeholder,
            parent,
            false
        ) as FrameLayout)
        val text = view.findViewById<TextView>(R.id.date_spinner_item_placeholder_text)

        if (isDropdownItem) {
            // A height of zero plus no padding collapses the placeholder row in the open list.
            text.height = 0
            text.text = ""
            view.setPadding(0, 0, 0, 0)
        } else {
            text.text = item
        }

        return view
    }

    private fun realItem(position: Int, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(R.layout.date_spinner_item, parent, false).apply {
            findViewById<TextView>(R.id.date_spinner_item_text).text = getItem(position) as CharSequence
        }

    override fun getItemId(position: Int) = position.toLong()
}
