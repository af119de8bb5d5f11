/*
 * Recycler item that shows one QuickFilter and toggles its selection on click. The selected flag
 * is held in two places, on the QuickFilter and in isSelected for the layout. onClicked keeps both
 * in step before it notifies the callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class QuickFilterItem(
    val filterItem: QuickFilter,
    private val onClickCallback: (item: QuickFilter) -> Unit
) : MultipleRecyclerItem() {

    val title = NonNullableLiveData(filterItem.nameStringRes)
    val isSelected = NonNullableLiveData(filterItem.isSelected)

    fun onClicked() {
        val selected = !isSelected.value
        // This is set before the callback runs, so the receiver already sees the new state on the
        // QuickFilter it gets.
        filterItem.isSelected = selected
        isSelected.value = selected
        onClickCallback.invoke(filterItem)
    }

    override val layoutRes: Int get() = R.layout.item_quick_filter

    override val modelId: Int get() = BR.item
}
