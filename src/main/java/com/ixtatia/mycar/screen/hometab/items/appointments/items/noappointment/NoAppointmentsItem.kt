/*
 * Describes the placeholder shown when there are no appointments; its identity and content hash
 * come from the class name, so all instances compare as the same, unchanged item.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.items.noappointment

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class NoAppointmentsItem() : DynamicRecyclerItem() {

    override fun createViewBinder() = NoAppointmentsViewBinder()
    override fun getLayoutRes(): Int = R.layout.item_no_appointments
    override fun getIdentifier() = javaClass.simpleName.hashCode()
    override fun contentHash() = getIdentifier()
}
