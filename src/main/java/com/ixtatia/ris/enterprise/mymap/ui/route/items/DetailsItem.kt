/*
 * Supplies the layout and binding variable id that the recycler list uses to render this heading
 * row.
 */
package com.ixtatia.ris.enterprise.mymap.ui.route.items

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The heading row above a route's maneuvers.
 */
class DetailsItem : MultipleRecyclerItem() {

    /**
     * The annotation applies to the getter, so lint treats its value as a layout id.
     */
    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.item_route_details

    override val modelId: Int
        get() = BR.item
}
