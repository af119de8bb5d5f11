/*
 * Holds a reservation mobility option's id and title, both non-null.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.reservation

data class ReservationMobilityOption(
    val id: String,
    val title: String
)
