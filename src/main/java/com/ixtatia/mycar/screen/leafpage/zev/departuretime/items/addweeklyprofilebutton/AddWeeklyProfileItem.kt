/*
 * A recycler row that shows the add-weekly-profile button layout; its binder calls onClick, which
 * runs the lambda passed in at construction.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem

class AddWeeklyProfileItem(
    private val onClick: () -> Unit
) : DynamicRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_departure_time_add_weekly_profile

    fun onClick() {
        onClick.invoke()
    }

    override fun createViewBinder() = AddWeeklyProfileViewBinder()
}
