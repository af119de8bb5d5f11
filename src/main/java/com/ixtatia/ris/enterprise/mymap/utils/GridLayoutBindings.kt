/*
 * Data binding adapter that rebuilds a GridLayout from a list of MultipleRecyclerItem. Each call
 * clears the grid and can derive the column count from the screen width. It then inflates each
 * item's layoutRes, binds the item to its modelId variable and appends the root view.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

object GridLayoutBindings {

    @BindingAdapter(value = ["gridListItems", "autoColumnCountSize", "centerItems"], requireAll = false)
    @JvmStatic
    fun <T : MultipleRecyclerItem> bindItemsToLayout(layout: GridLayout, items: List<T>?, autoColumnCountSize: Float?, centerItems: Boolean?) {
        layout.removeAllViews()
        autoColumnCountSize?.let { autoSize ->
            layout.columnCount = (layout.resources.displayMetrics.widthPixels - layout.paddingStart - layout.paddingEnd) .div(autoSize).toInt()
        }
        items?.run {
            forEach { item ->
                val context = layout.context
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        item.layoutRes,
                        layout,
                        false
                    )
                binding.setVariable(item.modelId, item)
                if (context is LifecycleOwner) {
                    binding.lifecycleOwner = context
                }
                // Columns with weight 1 stretch evenly only when the items fill at least one row.
                // Shorter lists keep their natural widths.
                if (centerItems == true && items.size >= layout.columnCount) {
                    binding.root.layoutParams = GridLayout.LayoutParams(binding.root.layoutParams).apply {
                        columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    }
                }
                layout.addView(binding.root)
            }
        }
    }
}
