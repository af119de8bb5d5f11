package com.ixtatia.mbsupportkit.network.error

/**
 * Why a backend call failed.
 */
interface ResponseError

/**
 * The device had no connection.
 */
class ConnectivityResponseError(val exception: Exception) : ResponseError {
    override fun toString(): String = "ConnectivityResponseError(${exception.message})"
}

/**
 * The call succeeded but its response had no body.
 */
class EmptyBodyResponseError : ResponseError {
    override fun toString(): String = "EmptyBodyResponseError"
}

/**
 * The call failed with an exception (no answer, or an answer that could not be read).
 */
class FatalResponseError(val exception: Exception) : ResponseError {
    override fun toString(): String = "FatalResponseError(${exception.message})"
}
