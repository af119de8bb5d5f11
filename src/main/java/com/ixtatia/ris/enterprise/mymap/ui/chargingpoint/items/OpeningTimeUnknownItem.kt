package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** The row of a station whose opening times are not known. */
class OpeningTimeUnknownItem : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_charging_opening_time_unknown

    override val modelId: Int
        get() = BR.item
}
