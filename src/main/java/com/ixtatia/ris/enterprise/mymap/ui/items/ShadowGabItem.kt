/*
 * Describes a recycler row with no data of its own that inflates the shadow gap layout and is
 * bound as item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ShadowGabItem : MultipleRecyclerItem() {
    override val layoutRes: Int
        get() = R.layout.item_shadow_gab
    override val modelId: Int
        get() = BR.item
}
