package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** Row shown in a charging point's details while its stations are still loading. */
class LoadingItem : MultipleRecyclerItem() {
    override val layoutRes = R.layout.item_charging_point_loading
    override val modelId = BR.item
}
