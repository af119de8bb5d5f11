/*
 * Couples a weekday with a departure time counted in minutes after midnight.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

data class DepartureTimeEvent(val weekDay: Day, val minutesFromTodaysMidnight: Int)
