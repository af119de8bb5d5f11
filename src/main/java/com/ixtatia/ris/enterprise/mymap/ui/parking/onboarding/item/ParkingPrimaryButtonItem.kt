/*
 * A recycler row with a title and a button label that runs the supplied action when clicked and
 * can also show a vignette description.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingPrimaryButtonItem(
    @StringRes val title: Int,
    @StringRes val buttonText: Int,
    val showVignetteDescription: Boolean = false,
    val clicked: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * Starts as false, and the layout can observe it.
     */
    val orderInProgress = ObservableField(false)

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_parking_onboarding_primary_button

    override val modelId: Int get() = BR.item

    fun onClick() {
        // Cleared before the callback runs, so the callback can set it to true again for the new
        // order.
        orderInProgress.set(false)
        clicked()
    }
}
