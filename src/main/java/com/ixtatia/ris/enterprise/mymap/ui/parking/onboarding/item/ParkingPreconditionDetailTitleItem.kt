/*
 * Stateless recycler item with no constructor arguments: it only names the precondition detail
 * title layout and the BR.item binding id, so every instance renders the same way.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingPreconditionDetailTitleItem() : MultipleRecyclerItem() {

    override val layoutRes: Int get() {
        return R.layout.item_parking_onboarding_precondition_detail_title
    }

    override val modelId: Int get() {
        return BR.item
    }

}
