/*
 * Carries the id of a cancelled booking, which may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

data class CancelBooking(
    val id: String?
)
