package com.ixtatia.mycar.screen.hometab.items.appointments.model

/**
 * The Calendar class represent a calendar.
 *
 * @property id is the calendar's identifier.
 * @property name is the calendar's name.
 * @property maxid is the calendar's maximal id value.
 */
data class Calendar(
    val id: Long,
    val name: String,
    val maxid: Long
)
