/*
 * A list row model for one user assigned to a vehicle. It exposes a profile image URL and a
 * display name for data binding, and forwards row clicks with the wrapped user to an optional
 * listener. Rows count as the same user when their authorization ids match, both in equals and in
 * isSameUser.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem

import androidx.databinding.ObservableField

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.format.PersonNameFormatter
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

class VehicleSubUserItem(val user: VehicleAssignedUser,
                         val formatter: PersonNameFormatter,
                         val listener: ItemActionsListener? = null)
    : MBBaseRecyclerItem() {

    val subuserProfileImageUrl = ObservableField<String>(user.profilePictureLink)
    /**
     * The display name falls back from the formatted full name to email, then to mobile number,
     * skipping null or empty values, and is "" if all three are. For example, an empty name, a
     * null email and mobile "123" give "123".
     */
    val userName = sequenceOf<String?>(formatter.fullPersonName, user.email, user.mobileNumber)
            .filterNot { it.isNullOrEmpty() }
            .firstOrNull() ?: ""

    override fun getModelId(): Int {
        return BR.item
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_sub_user_vehicle
    }

    override fun equals(other: Any?): Boolean {
        return other is VehicleSubUserItem && user.authorizationId == other.user.authorizationId
    }

    fun onItemClicked() {
        listener?.onItemClick(user)
    }

    fun isSameUser(user: VehicleAssignedUser) = this.user.authorizationId == user.authorizationId

    interface ItemActionsListener {
        fun onItemClick(vehicleUser: VehicleAssignedUser)
    }
}
