/*
 * Models one month entry in the horizontal picker list: its label, year and month, plus an
 * observable selected flag and text color bound by the item layout. Clicks report the year and
 * month to the listener, and the picker state then scrolls that month to the centre.
 */
package com.ixtatia.mbappfamily.views.monthpicker

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getThemeColor

class PickableMonthItem(
    val context: Context,
    val text: CharSequence,
    val year: Int,
    val month: Int,
    private val selectionListener: SelectionListener
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val selected = ObservableBoolean()
    val textColor: ObservableInt = ObservableInt(context.getColor(R.color.text_secondary))

    override fun getLayoutRes(): Int = R.layout.item_pickable_month

    override fun getModelId() = BR.model

    /**
     * Only reports the click. The selected flag and color change later, when select or deselect is
     * called.
     */
    fun onItemClicked() {
        selectionListener.onItemSelected(year, month)
    }

    /**
     * The select and deselect methods always set the flag and the text color together, so the two
     * never disagree.
     */
    fun select() {
        selected.set(true)
        textColor.set(context.getThemeColor(R.attr.mbAccentPrimaryColor))
    }

    fun deselect() {
        selected.set(false)
        textColor.set(context.getColor(R.color.text_secondary))
    }

    override fun toString(): String = "${year}_${month}"

    fun isSameDate(year: Int, month: Int): Boolean = year == this.year && month == this.month

    fun interface SelectionListener {
        fun onItemSelected(year: Int, month: Int)
    }
}
