/*
 * A recycler row model that holds a weekday label and its opening-time text as given, bound to the
 * opening-time layout.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class FuelingStationOpeningTimeItem(
        val weekday: String,
        val openingTimeString: String
) : MultipleRecyclerItem() {

    override val layoutRes: Int get() {
        return R.layout.item_fueling_opening_time
    }

    override val modelId: Int get() {
        return BR.item
    }

}
