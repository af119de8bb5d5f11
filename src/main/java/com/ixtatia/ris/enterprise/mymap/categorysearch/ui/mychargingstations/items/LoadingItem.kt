/*
 * Declares a data-free list row that supplies only the loading layout and the binding variable id
 * BR.item for the shared multi-type recycler item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class LoadingItem : MultipleRecyclerItem() {

    override val layoutRes: Int
        get() = R.layout.item_my_charging_station_loading

    override val modelId: Int
        get() = BR.item
}
