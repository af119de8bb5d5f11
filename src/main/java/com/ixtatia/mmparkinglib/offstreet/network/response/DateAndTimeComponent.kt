package com.ixtatia.mmparkinglib.offstreet.network.response

/**
 * A duration split into whole hours and the remaining minutes.
 */
data class DateAndTimeComponent(val hours: Long = 0, val minutes: Long = 0)
