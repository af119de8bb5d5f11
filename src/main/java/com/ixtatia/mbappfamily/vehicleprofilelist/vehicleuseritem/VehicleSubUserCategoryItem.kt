package com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

/** The heading of a section of the vehicle's users (users, invited, temporary, local profiles). */
class VehicleSubUserCategoryItem(val title: String) : MBBaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_user_management_category

    override fun getModelId(): Int = BR.item
}
