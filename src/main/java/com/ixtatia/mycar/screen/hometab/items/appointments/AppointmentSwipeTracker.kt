/*
 * Tracks a swipe calendar event only when a reported position differs from the last stored one
 * (initially 0), then stores the new position.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments

class AppointmentSwipeTracker(internal var lastPosition: Int = 0) {

    fun onPositionUpdate(position: Int) {
        if (position != lastPosition) {
            AppointmentEvent.CalendarEvent(AppointmentEvent.SWIPE_LINK_NAME).trackEvent()
        }
        lastPosition = position
    }
}
