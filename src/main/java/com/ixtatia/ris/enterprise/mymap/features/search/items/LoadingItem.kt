/*
 * A placeholder list entry that supplies only the loading layout and binding variable; it holds no
 * state and overrides no identifier.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class LoadingItem : MultipleRecyclerItem() {

    override val layoutRes: Int get() = R.layout.item_loading

    override val modelId: Int get() = BR.item
}
