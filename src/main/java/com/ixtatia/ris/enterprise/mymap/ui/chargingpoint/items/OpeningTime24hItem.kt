package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** The row of a station that is open around the clock. */
class OpeningTime24hItem : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_charging_opening_time_24h

    override val modelId: Int
        get() = BR.item
}
