/*
 * Describes a data-free recycler row that inflates the last-destination title layout and is passed
 * to it as the item binding variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class TitleLastDestination : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_title_last_destination
    override val modelId: Int
        get() = BR.item
}
