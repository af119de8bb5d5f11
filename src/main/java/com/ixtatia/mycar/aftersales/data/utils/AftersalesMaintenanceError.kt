/*
 * Thrown for the MAINTENANCE code; errorCode defaults to 0 otherwise.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesMaintenanceError(val errorCode: Int = 0, val errorMessage: String? = null) :
    Exception(errorMessage)
