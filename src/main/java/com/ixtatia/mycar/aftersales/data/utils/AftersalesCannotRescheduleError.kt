/*
 * Exception with code defaulting to 0 and optional message forwarded to Exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesCannotRescheduleError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
