/*
 * A data-free list entry that displays the item_s2c_not_supported layout and binds itself to the
 * layout's item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items

import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R

internal class NotSupportedItem : MultipleRecyclerItem() {
    /**
     * Identifier reuses the layout id, so all instances report one identical identifier.
     */
    override fun getIdentifier(): Int = R.layout.item_s2c_not_supported

    override val modelId: Int get() = BR.item

    override val layoutRes: Int get() = R.layout.item_s2c_not_supported
}
