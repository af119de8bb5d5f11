/*
 * Binds the empty-appointments placeholder; the item carries no data, so binding only wires its
 * add-appointment button, through a click listener tied to the lifecycle owner, to start adding a
 * calendar appointment from the view's context.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.items.noappointment

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.databinding.ItemNoAppointmentsBinding
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.addCalendarAppointment

class NoAppointmentsViewBinder : DynamicViewBinder<NoAppointmentsItem>() {
    override fun bindView(
        view: View,
        item: NoAppointmentsItem,
        owner: LifecycleOwner
    ) {
        val binding = view.getOrCreateViewBinding(ItemNoAppointmentsBinding::bind)
        binding.addAppointment.setOnClickListenerWithLifecycleOwner(owner) {
            view.context.addCalendarAppointment()
        }
    }
}
