package com.ixtatia.ris.enterprise.shared.sdkwrapper

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * The Result class is a wrapper class that allows passing around network results while informing the user about any errors.
 * If the network result is a success, the result will be a Success type which will provide the network result.
 * If there is an error, the result will be an Error type which will provide an exception representing the error.
 */
sealed class MBResult<out T : Any> {
    /**
     * T is bounded by Any, so data is never null and a null from getOrNull always means Error.
     */
    data class Success<out T : Any>(val data: T) : MBResult<T>()
    /**
     * Typed as Nothing, so one Error value fits any MBResult<T>.
     */
    data class Error(val exception: Throwable, val error: ResponseError<out RequestError>? = null) :
        MBResult<Nothing>()

    override fun toString(): String {
        /**
         * The when is exhaustive over the sealed subtypes, so a new subtype needs a branch here.
         */
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception, error=$error]"
        }
    }

    /**
     * The function returns the data, if it's a success, otherwise null.
     */
    fun getOrNull(): T? {
        return (this as? Success)?.data
    }
}
