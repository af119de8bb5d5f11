/*
 * Exception with code (default 0); its optional message is the exception message.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesBookingDuplicateError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
