/*
 * Holds one appointment's title, location, UTC start and end, all-day flag and event id; wayPoint
 * is a var and can be set after creation.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint

data class Appointment(
    val title: String,
    val location: String,
    val utcStart: Long,
    val utcEnd: Long,
    val isAllDay: Boolean,
    var wayPoint: SendToCarWaypoint? = null,
    val eventId: String,
    val fullLocation: String? = null,
    val readOnly: Boolean = false
)
