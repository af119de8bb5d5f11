/*
 * Recycler item for one precondition detail row. The icon, title and detail text colour are
 * resource ids, as their annotations require, and the detail is plain text. onClick forwards to
 * the supplied callback without changing any state.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingPreconditionDetailItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val detail: String,
    @ColorRes val detailTextColor: Int,
    val clicked: () -> Unit
) : MultipleRecyclerItem() {

    override val layoutRes: Int get() {
        return R.layout.item_parking_onboarding_preconditions_details
    }

    override val modelId: Int get() {
        return BR.item
    }

    fun onClick() {
        clicked()
    }
}
