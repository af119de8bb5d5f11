/*
 * Exception holding a code (default 0); the nullable message is also the exception message.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesCustomerEmailIsBlankError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
