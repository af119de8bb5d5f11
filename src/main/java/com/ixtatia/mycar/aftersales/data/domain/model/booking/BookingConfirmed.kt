/*
 * Carries the id of a confirmed booking, which may be null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

data class BookingConfirmed(
    val id: String?
)
