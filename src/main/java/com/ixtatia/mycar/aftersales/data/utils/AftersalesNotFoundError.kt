/*
 * Fallback for HTTP 404 with no recognized body code; errorCode defaults 404.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesNotFoundError(val errorCode: Int = 404, val errorMessage: String? = null) :
    Exception(errorMessage)
