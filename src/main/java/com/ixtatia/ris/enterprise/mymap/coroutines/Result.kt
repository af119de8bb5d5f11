package com.ixtatia.ris.enterprise.mymap.coroutines

import java.util.concurrent.CancellationException

/**
 * Outcome of a call run through resultOf: its value, the exception it failed with, or the
 * cancellation that stopped it.
 */
sealed class Result<out T> {

    fun isOnSuccess(): Boolean = this is OnSuccess
}

class OnSuccess<out T>(private val value: T) : Result<T>() {
    fun get(): T = value
}

class OnError(val exception: Throwable) : Result<Nothing>()

class OnCancelException(val exception: CancellationException) : Result<Nothing>()
