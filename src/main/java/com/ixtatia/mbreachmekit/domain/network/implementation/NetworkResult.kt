/*
 * Success carries data with optional headers; Error and Exception both hold only a Throwable, told
 * apart by subclass.
 */
package com.ixtatia.mbreachmekit.domain.network.implementation

import okhttp3.Headers

sealed class NetworkResult<T> {
    class Success<T> (val data : T, val headers : Headers?) :
        NetworkResult<T>()

    class Error<T> (val e : Throwable) :
        NetworkResult<T>()

    class Exception<T> (val e : Throwable) :
        NetworkResult<T>()
}
