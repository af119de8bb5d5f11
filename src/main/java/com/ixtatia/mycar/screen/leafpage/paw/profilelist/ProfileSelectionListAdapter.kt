/*
 * Shows vehicle profiles as radio rows: the base adapter binds each row first, then this adapter
 * sets the row's label to the profile name and hides the divider on the first row only.
 */
package com.ixtatia.mycar.screen.leafpage.paw.profilelist

import android.view.View
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation

class ProfileSelectionListAdapter(
    val list: List<VehicleProfileInformation>,
    pos: Int = -1,
    callback: (VehicleProfileInformation) -> Unit
) : RadioAdapter<VehicleProfileInformation>(list, pos, callback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.viewBinding.divider.visibility = if (holder.adapterPosition == 0)
            View.GONE else View.VISIBLE
        holder.viewBinding.rbOption.text = list[holder.adapterPosition].profileName
    }
}
