/*
 * Describes the trailing "more appointments" tile; its identifier and content hash both come from
 * the class name, so every instance compares as the same, unchanged item.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.items.moreappointment

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class MoreAppointmentsItem : DynamicRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_more_appointments
    override fun getIdentifier() = javaClass.simpleName.hashCode()
    override fun createViewBinder() = MoreAppointmentsViewBinder()
    override fun contentHash() = getIdentifier()
}
