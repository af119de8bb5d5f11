package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** The charging page's reservation row; its layout binds nothing of it. */
class ReserveChargingItem : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_reserve_charging
    override val modelId: Int get() = BR.item
}
