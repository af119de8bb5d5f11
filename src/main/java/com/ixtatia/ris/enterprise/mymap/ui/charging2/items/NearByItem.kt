/*
 * Groups the nearby-service entries into one recycler item. Its items list holds the entries in
 * the set's iteration order for the nested list in the item_nearby layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class NearByItem(nearBy: Set<NearByElementItem>) : MultipleRecyclerItem() {

    override val layoutRes: Int
        get() = R.layout.item_nearby

    override val modelId: Int
        get() = BR.item

    val items = MutableLiveArrayList<MultipleRecyclerItem>(nearBy.toList())
}
