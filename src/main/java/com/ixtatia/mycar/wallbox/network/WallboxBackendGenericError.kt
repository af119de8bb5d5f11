/*
 * An exception carrying a backend error code, which defaults to zero, and an optional message
 * passed to Exception.
 */
package com.ixtatia.mycar.wallbox.network

internal data class WallboxBackendGenericError(
    val errorCode: Int = GENERIC_ERROR,
    val errorMessage: String? = null,
) : Exception(errorMessage) {
    companion object {
        private const val GENERIC_ERROR = 0
    }
}
