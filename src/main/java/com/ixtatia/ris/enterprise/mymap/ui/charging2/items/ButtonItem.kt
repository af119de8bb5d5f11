/*
 * Wraps a label and a click callback as a recycler row that binds itself, under the item variable,
 * to the charging button layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Generic button item that has a title for its label
 */
class ButtonItem(title: String, private val clicked: () -> Unit) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_charging_button

    override val modelId: Int get() = BR.item

    val title = MutableLiveData(title)

    /**
     * Forwards the tap to the constructor's callback.
     */
    fun onClicked() = clicked.invoke()
}
