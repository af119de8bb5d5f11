package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.error.ResponseError

/**
 * Receives the result of one backend call: the data, or the error that ended it.
 */
interface NetworkApiCallback<T> {
    fun onDataLoaded(data: T)
    fun onDataFailed(errorData: ResponseError)
}
