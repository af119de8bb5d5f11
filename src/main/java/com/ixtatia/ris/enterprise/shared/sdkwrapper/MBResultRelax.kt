package com.ixtatia.ris.enterprise.shared.sdkwrapper

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * The Result class is a wrapper class that allows passing around network results while informing the user about any errors.
 * If the network result is a success, the result will be a Success type which will provide the network result.
 * If there is an error, the result will be an Error type which will provide an exception representing the error.
 */
sealed class MBResultRelax<out T> {
    /**
     * T has no Any bound, so Success(null) is allowed and null data does not by itself mean
     * failure.
     */
    data class Success<out T>(val data: T) : MBResultRelax<T>()
    /**
     * Typed as Nothing, so Error fits any MBResultRelax<T>.
     */
    data class Error(val exception: Throwable, val error: ResponseError<out RequestError>? = null) :
        MBResultRelax<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception, error=$error]"
        }
    }
}
