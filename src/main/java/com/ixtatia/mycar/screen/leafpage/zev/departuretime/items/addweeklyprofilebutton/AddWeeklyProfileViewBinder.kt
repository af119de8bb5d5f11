/*
 * Wires the add-weekly-profile button of a bound row so that a tap runs the item's onClick lambda.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.addweeklyprofilebutton

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ItemDepartureTimeAddWeeklyProfileBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class AddWeeklyProfileViewBinder : DynamicViewBinder<AddWeeklyProfileItem>() {

    override fun bindView(view: View, item: AddWeeklyProfileItem, owner: LifecycleOwner) {
        // The binding is obtained through getOrCreateViewBinding, with the generated bind call
        // supplied as the factory.
        with(view.getOrCreateViewBinding { ItemDepartureTimeAddWeeklyProfileBinding.bind(it) }) {
            // The listener is registered together with the owner passed to bindView.
            addProfileButton.setOnClickListenerWithLifecycleOwner(owner) { item.onClick() }
        }
    }
}
