/*
 * Holds a booking outcome in which every field, even success, may be null.
 */
package com.ixtatia.mycar.usfeature.history.repository

data class BookingResult(
    val id: String?,
    val success: Boolean?,
    val code: String?,
    val message: String?
)
