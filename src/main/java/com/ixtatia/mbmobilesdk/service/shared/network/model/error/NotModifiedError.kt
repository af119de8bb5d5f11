package com.ixtatia.mbmobilesdk.service.shared.network.model.error

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * The requested resource did not change since the version the app holds (HTTP 304).
 */
class NotModifiedError : RequestError {
    override fun toString(): String = "NotModifiedError"
}
