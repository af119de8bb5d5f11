/*
 * Exception carrying code (default 0); its message doubles as the exception message.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesExternalSystemResponseError(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
