/*
 * Models one selectable option as live values for its title resource, dividers, checked state,
 * disabled state and extra text, which RadioButtonViewBinder observes. Selection goes through
 * onSelectEvent. The optional callback runs first, and then the item marks itself checked. Nothing
 * in this class sets isSelected back to false.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.ItemChangeListener
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class RadioButtonItem(
        @StringRes buttonTitle: Int,
        hasDivider: Boolean = false,
        hasBottomDivider: Boolean = false,
        isSelected: Boolean = false,
        private val onSelected: (() -> Unit)? = null
) : DynamicRecyclerItem(), ItemChangeListener {
    val buttonTitle = NonNullableLiveData(buttonTitle)
    val isDividerVisible = NonNullableLiveData(hasDivider)
    val isBottomDividerVisible = NonNullableLiveData(hasBottomDivider)
    val isSelected = NonNullableLiveData(isSelected)
    val isDisabled = NonNullableLiveData(false)
    val extraText = NonNullableLiveData("")

    fun onSelectEvent() {
        onSelected?.invoke()
        isSelected.value = true
    }

    override fun createViewBinder(): RadioButtonViewBinder {
        return RadioButtonViewBinder()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_departure_time_radio_button
    }

    /**
     * The hash covers only isSelected, so a change to the title, dividers, disabled state or extra
     * text leaves it unchanged.
     */
    override fun innerStateHash(): Int {
        return addHash(initHash(), isSelected.value)
    }

    /**
     * Runs the selection callback again without changing isSelected.
     */
    override fun notifyItemChange() {
        onSelected?.invoke()
    }
}
