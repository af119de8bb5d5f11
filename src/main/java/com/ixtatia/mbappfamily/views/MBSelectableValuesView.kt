package com.ixtatia.mbappfamily.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ViewMbSelectableValuesBinding
import com.ixtatia.mbappfamily.utils.extensions.getDisabledColor
import com.ixtatia.mbappfamily.utils.extensions.getEnabledColor

class MBSelectableValuesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Reserved map key for the placeholder row. It is kept as the first map entry so it shows
         * at adapter position 0.
         */
        private const val KEY_EMPTY_ITEM = "key.spinner.selectable.values.empty"
    }

    private val binding = ViewMbSelectableValuesBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Insertion-ordered map (mutableMapOf gives a LinkedHashMap). Its value order is the order of
     * the spinner rows.
     */
    private val items = mutableMapOf<String, String>()

    // Set flag to force sending key on selection bypassing fetching the key by value
    private var notifyKeys = true

    init {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
                callback?.onValueChanged(null)
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val value = parent.getItemAtPosition(position).toString()
                when {
                    // The placeholder row at position 0 reports null, never its label or key.
                    position == 0 && items.containsKey(KEY_EMPTY_ITEM) ->
                        callback?.onValueChanged(null)

                    // Maps the shown label back to a key. With duplicate labels this yields the
                    // first matching key.
                    notifyKeys -> callback?.onValueChanged(findKeyForValue(value))

                    else -> callback?.onValueChanged(value)
                }
            }
        }

        binding.spinner.adapter = this.createAdapter()

        binding.tvHint.visibility = View.GONE
    }

    /**
     * Fills the selectable components with values
     * Keys are used as an ID and the calling of [notifyKeys] will set the ID
     */
    fun setItems(newItems: Map<String, String>) {
        // The placeholder survives a reset and is reinserted before the new items, so it stays at
        // position 0.
        val empty = items[KEY_EMPTY_ITEM]
        items.clear()
        empty?.let { items[KEY_EMPTY_ITEM] = it }
        items.putAll(newItems)

        fillAdapter(items.values)
    }

    /**
     * Selects a current item in the selectable list, notify param will tell if the selection should be based on key or value
     * HIGHLY RECOMMENDED IS TO BASE ON THE KEY, because multiple instances of the same value can be inside the item list and the returned item back may differ from the one you provided as input param
     */
    fun setKeySelection(key: String?) {
        // With notifyKeys the argument is a key and is looked up to its label; otherwise it is
        // taken as the label itself. A null or unknown key changes nothing.
        val value = if (notifyKeys) key?.let { this.items[it] } else key
        value?.let {
            // getPosition returns the first matching row, so duplicate labels always select the
            // first one. -1 means the label is not listed and the selection stays as it was.
            val pos = adapter().getPosition(value)
            if (pos != -1) {
                binding.spinner.setSelection(pos)
            }
        }
    }

    /**
     * Sets the first empty item to the DropDown menu
     */
    fun setEmptyItem(item: String?) {
        item?.let {
            if (items.isNotEmpty()) {
                // The map is rebuilt so the placeholder is inserted first. Putting it into the
                // existing map would append it after the current items.
                val originalList = LinkedHashMap(items)
                items.clear()
                items[KEY_EMPTY_ITEM] = it
                items.putAll(originalList)
                fillAdapter(items.values)
            } else {
                // With no items yet the adapter is not refilled; the placeholder appears once
                // setItems is called.
                items[KEY_EMPTY_ITEM] = it
            }
        }
    }

    /**
     * Sets a hint over the DropDown menu
     */
    fun setHint(hint: String?) {
        hint?.let {
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = it
            binding.tvHint.labelFor = binding.spinner.id
        }
    }

    /**
     * Alters the text and line colors of the layout depending on enabled.
     * If enabled, normal color, if disabled disabled color
     */
    fun setIsEnabled(enabled: Boolean) {
        with(binding) {
            tvHint.isEnabled = enabled
            spinner.isEnabled = enabled
            val color = if (enabled) {
                getEnabledColor(this@MBSelectableValuesView)
            } else {
                getDisabledColor(this@MBSelectableValuesView)
            }

            tvHint.setTextColor(color)
            // SRC_ATOP tints only the opaque pixels of the background, keeping its shape.
            spinner.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun setCallback(callback: SelectableValuesCallback?) {
        this.callback = callback
    }

    fun setNotifyKeys(notifyKeys: Boolean) {
        this.notifyKeys = notifyKeys
    }

    private var callback: SelectableValuesCallback? = null

    private fun createAdapter(): SpinnerAdapter = SelectableValuesAdapter(context)

    private fun fillAdapter(items: MutableCollection<String>) {
        val adapter = this.adapter()
        adapter.clear()
        adapter.addAll(items)
    }

    private fun adapter(): SelectableValuesAdapter {
        return binding.spinner.adapter as SelectableValuesAdapter
    }

    /**
     * Returns the first key, in insertion order, whose label equals value, or null if none
     * matches.
     */
    private fun findKeyForValue(value: String): String? {
        val keys = items.entries
            .filter { items[it.key] == value }
            .map { it.key to it.value }

        return if (keys.isNotEmpty()) {
            keys.first().first
        } else {
            null
        }
    }

    private class SelectableValuesAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.view_profile_dropdown_item) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)

            val rowView: View
            // A recycled row reuses the holder stored in its tag. A new row stores its holder
            // there for later reuse.
            val holder = when (convertView) {
                null -> {
                    /*Inflate if no convertView*/
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.view_profile_dropdown_title,
                        parent,
                        false
                    )
                    rowView = view
                    TitleViewHolder(view).let {
                        view.tag = it
                        it
                    }
                }

                else -> {
                    rowView = convertView
                    convertView.tag as TitleViewHolder
                }
            }

            /*Bind the data*/
            holder.titleView.text = item

            return rowView
        }

        /**
         * Holder the single view element under the spinner
         */
        private class TitleViewHolder(view: View) {
            val titleView = view.findViewById<TextView>(R.id.tv_title)!!
        }
    }

    interface SelectableValuesCallback {
        fun onValueChanged(value: String?)
    }
}
