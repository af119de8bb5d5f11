/*
 * Minimal recycler row that binds itself under the item variable to the no-result layout, exposing
 * only an integer message.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class NoResultItem(val message: Int) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_no_result

    override val modelId: Int get() = BR.item
}
