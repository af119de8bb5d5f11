/*
 * Holds one weekday row of a station's opening hours and joins its from and to times into a single
 * string.
 */
package com.ixtatia.ris.enterprise.mymap.ui.fueling.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class FuelingStationOpeningTimeItem(
    val weekday: String,
    from: String,
    to: String
) : MultipleRecyclerItem() {
    /**
     * Built once at construction, so "08:00" and "20:00" give "08:00 - 20:00".
     */
    val openingTime: String = "$from - $to"

    override val layoutRes: Int get() = R.layout.item_fueling_opening_time

    override val modelId: Int get() = BR.item

}
