package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Generic simple two line list item with a title and description
 */
class TwoLineListItem(title: String, body: String) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_two_line
    override val modelId: Int get() = BR.item

    /**
     * Both texts are LiveData, so the bound layout refreshes when either changes after creation.
     */
    val title = MutableLiveData(title)
    val body = MutableLiveData(body)
}
