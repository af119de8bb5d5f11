package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Both strings are shown as given; no formatting happens here.
 */
class FuelingStationOpeningTimeItem(
        val weekday: String,
        val openingTimeString: String
) : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_fueling_opening_time
    }

    /**
     * The binding variable name the opening-time layout expects.
     */
    override fun getModelId(): Int {
        return BR.item
    }

}
