package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * A request error that carries nothing more, for failures whose body gave no details.
 */
class EmptyRequestErrorImpl : RequestError {
    override fun toString(): String = "EmptyRequestError"
}
