package com.ixtatia.mbsupportkit.repository

/**
 * Receives the result of a support service call: the data, or the error.
 */
interface DataServiceCallback<T, E> {
    fun onSuccess(data: T)
    fun onError(error: E)
}
