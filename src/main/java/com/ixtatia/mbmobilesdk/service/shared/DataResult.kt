package com.ixtatia.mbmobilesdk.service.shared

/**
 * Represents the result to handle the common request.
 */
sealed class DataResult<T, E : Enum<E>> {

    data class Initial<T,  E : Enum<E>>(val data: T?=null ) : DataResult<T, E>()

    data class Success<T, E : Enum<E>>(val data: T) : DataResult<T, E>()

    /**
     * An error may still carry lastCachedValue; errorCode itself is nullable.
     */
    data class Error<T,  E : Enum<E>>(
        val errorCode: E?,
        val errorMessage: String? = null,
        val lastCachedValue: T? = null
    ) : DataResult<T, E>()
}
