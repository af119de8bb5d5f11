/*
 * Models backend failures as a sealed exception hierarchy whose message also goes to Exception, so
 * a when over the five subclasses can be exhaustive.
 */
package com.ixtatia.ris.enterprise.shared.utils

sealed class BackendError(val errorCode: Int, override val message: String?) : Exception(message) {
    data class NetworkError(override val message: String? = null) :
        BackendError(NETWORK_ERROR_CODE, message)

    /**
     * The only subclass whose errorCode is not fixed: it reuses httpCode, so a 404 HttpError and a
     * NotFoundError share code 404.
     */
    data class HttpError(val httpCode: Int, override val message: String? = null) :
        BackendError(httpCode,message)

    data class GenericError(override val message: String? = null) :
        BackendError(GENERIC_ERROR_CODE, message)

    data class IncorrectInfoError(override val message: String? = null) :
        BackendError(INCORRECT_INFORMATION_CODE, message)

    data class NotFoundError(override val message: String? = null) :
        BackendError(NOT_FOUND_ERROR_CODE,message)

    companion object {
        const val NETWORK_ERROR_CODE = 1000
        const val INCORRECT_INFORMATION_CODE = 400
        const val GENERIC_ERROR_CODE = 0
        const val NOT_FOUND_ERROR_CODE = 404
    }
}
