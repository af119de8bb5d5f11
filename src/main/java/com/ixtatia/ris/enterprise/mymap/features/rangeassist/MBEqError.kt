/*
 * An exception carrying an optional error code and message, both null by default.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeassist

data class MBEqError(
    val errorCode: EqErrorCodes? = null,
    val errorMessage: String? = null
) : Exception()
