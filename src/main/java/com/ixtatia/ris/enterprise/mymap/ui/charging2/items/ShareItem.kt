package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Item to present a share option for charging points or chargepoints
 */
class ShareItem(private val clicked: () -> Unit) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_share
    override val modelId: Int get() = BR.item
    /**
     * The layout binds this item via BR.item, and each click runs the constructor callback.
     */
    fun onClicked() = clicked.invoke()
}
