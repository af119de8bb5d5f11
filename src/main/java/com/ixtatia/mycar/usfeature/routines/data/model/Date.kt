/*
 * Holds a calendar date as separate month, day and year integers, plus a type name.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Date(
    val typeName: String,
    val month: Int,
    val day: Int,
    val year: Int
)
