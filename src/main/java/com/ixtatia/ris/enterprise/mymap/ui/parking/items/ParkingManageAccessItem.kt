/*
 * Recycler row for a manage-access button. A click raises the observable in-progress flag, then
 * runs the supplied callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingManageAccessItem(private val clicked: () -> Unit) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_parking_manage_access
    override val modelId = BR.item

    val manageAccessInProgress = ObservableField(false)

    /**
     * Nothing in this class sets the flag back to false, so it stays true after the first click.
     */
    fun onClicked() {
        manageAccessInProgress.set(true)
        clicked()
    }
}
