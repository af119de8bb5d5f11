/*
 * Thrown for the TIMESLOT_IS_NOT_AVAILABLE code; the message goes to Exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesTimeslotIsNotAvailableError(val errorCode: Int = 0, val errorMessage: String? = null) :
    Exception(errorMessage)
