package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * item for nearby services
 * @param iconRes icon resource
 * @param title title to display
 * @param clicked action to perform clicking on item
 */
open class NearByElementItem(val iconRes: Int, val title: Int, private val clicked: (() -> Unit)? = null) : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_nearby_element

    override val modelId: Int
        get() = BR.item

    /**
     * Does nothing when no click action was given.
     */
    fun onClickItem() = clicked?.invoke()
}
