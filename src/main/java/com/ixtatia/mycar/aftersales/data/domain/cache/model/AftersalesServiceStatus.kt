package com.ixtatia.mycar.aftersales.data.domain.cache.model

/**
 * What the aftersales cache holds for one kind of data: the backend's answer, a placeholder for a
 * service the backend does not offer for the vehicle, or the error of the last call.
 */
sealed class AftersalesServiceStatus<out T> {
    class Success<T>(data: T) : AftersalesServiceStatus<T>() {
        val value: T = data
    }

    class Unavailable<T>(data: T) : AftersalesServiceStatus<T>() {
        val value: T = data
    }

    class Error(val error: Throwable?) : AftersalesServiceStatus<Nothing>()
}
