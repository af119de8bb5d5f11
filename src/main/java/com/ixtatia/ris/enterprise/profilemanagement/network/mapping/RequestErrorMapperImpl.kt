/*
 * Implements RequestErrorMapper by handing every throwable to the SDK's defaultErrorMapping,
 * adding no mapping rules of its own.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

class RequestErrorMapperImpl : RequestErrorMapper {
    override fun map(error: Throwable): ResponseError<out RequestError> {
        return defaultErrorMapping(error)
    }
}
