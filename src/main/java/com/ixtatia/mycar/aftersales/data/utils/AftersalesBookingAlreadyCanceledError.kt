/*
 * Exception with a numeric code (default 0) whose optional message becomes the exception message.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesBookingAlreadyCanceledError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
