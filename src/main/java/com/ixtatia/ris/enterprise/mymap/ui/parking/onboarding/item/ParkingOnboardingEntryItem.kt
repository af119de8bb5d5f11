/*
 * A recycler row for a parking onboarding entry that shows a title and a subtitle from string
 * resources and sends clicks to the supplied callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingOnboardingEntryItem(@StringRes val title: Int, @StringRes val subtitle: Int, val clicked: () -> Unit) : MultipleRecyclerItem() {

    /**
     * Starts as true; because it is an ObservableField, the bound layout picks up any later
     * change.
     */
    val enableClick = ObservableField(true)

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_parking_onboarding_entry

    override val modelId: Int get() = BR.item

    fun onClick() {
        clicked()
    }
}
