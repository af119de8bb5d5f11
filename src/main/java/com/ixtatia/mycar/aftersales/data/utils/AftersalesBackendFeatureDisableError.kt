/*
 * Exception for a disabled backend feature, code defaulting to -1, message passed to Exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesBackendFeatureDisableError(
    val errorCode: Int = -1,
    val errorMessage: String? = null
) : Exception(errorMessage)
