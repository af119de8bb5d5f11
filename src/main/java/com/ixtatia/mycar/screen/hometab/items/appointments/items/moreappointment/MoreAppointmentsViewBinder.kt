/*
 * Binds the "more appointments" tile: sizes it to half the screen width and the full parent
 * height, and on a click tracks a calendar event with link name more_appointments before opening
 * the calendar from the view's context.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.items.moreappointment

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mycar.screen.hometab.items.appointments.AppointmentEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.mycar.shared.extension.openCalendar

class MoreAppointmentsViewBinder : DynamicViewBinder<MoreAppointmentsItem>() {

    override fun bindView(view: View, item: MoreAppointmentsItem, owner: LifecycleOwner) {
        // New layout params replace any existing ones on every bind, so on a 1080 px wide screen
        // the tile is 540 px wide.
        view.layoutParams = ViewGroup.LayoutParams(view.resources.displayMetrics.widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setOnClickListenerWithLifecycleOwner(owner) {
            AppointmentEvent.CalendarEvent(
                linkName = "more_appointments"
            ).trackEvent()
            view.context.openCalendar()
        }
    }
}
