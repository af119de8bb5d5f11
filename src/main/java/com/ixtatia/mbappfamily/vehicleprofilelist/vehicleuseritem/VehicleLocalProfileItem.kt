package com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem

import androidx.databinding.ObservableField
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

/** A profile kept in the vehicle that no user is connected to yet, by its name. */
class VehicleLocalProfileItem(name: String?) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val localProfileName = ObservableField(name)

    override fun getLayoutRes(): Int = R.layout.item_user_management_local_profile

    override fun getModelId(): Int = BR.item
}
