/*
 * Exception with code (default 0) and optional message handed to the Exception constructor.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesDealerNotSuitableError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
