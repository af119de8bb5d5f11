/*
 * Holds the outcome of one request in a batch, keeping the request index with each success, and
 * defines the exception used for batch failures.
 */
package com.ixtatia.mycar.aftersales.utils.requests

/**
 * The outcome of one request of a batch.
 */
internal sealed class BatchRequestResult<T> {
    class Empty<T> : BatchRequestResult<T>()
    /**
     * Stores the request's index next to its value.
     */
    data class Success<T>(val requestId: Int, val value: T) : BatchRequestResult<T>()
    data class Error<T>(val exception: Exception) : BatchRequestResult<T>()
}

/**
 * Carries a message and an optional cause.
 */
internal class BatchRequestException(message: String, cause: Throwable?) : Exception(message, cause)
