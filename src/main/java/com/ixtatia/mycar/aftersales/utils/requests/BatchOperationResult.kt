package com.ixtatia.mycar.aftersales.utils.requests

/**
 * What a batch of requests hands on: the data of its successful requests, in request order, or
 * the error that its error handling strategy reports.
 */
sealed class BatchOperationResult<out T> {
    data class Success<T>(val value: T) : BatchOperationResult<T>()
    data class Error(val exception: Exception) : BatchOperationResult<Nothing>()
}
