package com.ixtatia.mbmobilesdk.service.shared

/**
 * All DataResults that should be returned by Payment should use this class.
 */
sealed class PaymentDataResult<T, E : Enum<E>> {

    /**
     * Any error that happened during the request-response cycle.
     *
     * @param errorMessage the optional error describing the failure.
     */
    data class Error<T, E : Enum<E>>(val errorMessage: E? = null) : PaymentDataResult<T, E>()

    /**
     * The request-response cycle was successful.
     *
     * @param data the data of the successful response.
     */
    data class Success<T : Any, E : Enum<E>>(val data: T) : PaymentDataResult<T, E>()

}
