/*
 * A reservation button entry for the search list that only forwards clicks to its callback.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ReservationButtonItem(
        private val clicked: () -> Unit
) : MultipleRecyclerItem() {

    fun onClicked() = clicked()

    override val layoutRes: Int get() = R.layout.item_reservation_poi

    override val modelId: Int get() = BR.item

    /**
     * Every instance returns the same identifier, the hash of the class's simple name, with 0 used
     * only when that name is unavailable.
     */
    override fun getIdentifier(): Int = ReservationButtonItem::class.simpleName?.hashCode() ?: 0
}
