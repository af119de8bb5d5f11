/*
 * An exception whose message is the optional errorMessage; errorCode defaults to zero.
 */
package com.ixtatia.mycar.usfeature.history.repository

data class DealerNotSupported(
    val errorCode: Int = 0,
    val errorMessage: String? = null
) : Exception(errorMessage)
