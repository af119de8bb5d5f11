package com.ixtatia.mycar.data.utils

/** The outcome of a request of the app's data layer: its data, or the exception it failed with. */
sealed class MBResult<out T> {
    data class Success<out T>(val data: T) : MBResult<T>()
    data class Error(val exception: Exception) : MBResult<Nothing>()
}
