/*
 * Holds hours, minutes and seconds with a type name; nothing checks their ranges.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Time(
    val typeName: String,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
