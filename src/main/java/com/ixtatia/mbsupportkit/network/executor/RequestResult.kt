package com.ixtatia.mbsupportkit.network.executor

import com.ixtatia.mbsupportkit.network.error.ResponseError

/**
 * The result of one call through a [RequestExecutor]: the handled body, or the error.
 */
internal sealed class RequestResult<out R> {
    data class Success<out R>(val body: R) : RequestResult<R>()
    data class Error<out R>(val responseError: ResponseError) : RequestResult<R>()
}
