/*
 * Thrown for the RESERVATION_NOT_FOUND code; the message goes to Exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesReservationNotFoundError(val errorCode: Int = 0, val errorMessage: String? = null) :
    Exception(errorMessage)
