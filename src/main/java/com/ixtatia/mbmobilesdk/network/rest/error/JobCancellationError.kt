package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * The request was cancelled together with the coroutine that made it.
 */
object JobCancellationError : RequestError
