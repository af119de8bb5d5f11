package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.mbnetworkkit.rest.defaultErrorMapping
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError

class RequestErrorMapperImpl : RequestErrorMapper {
    override fun map(error: Throwable): ResponseError<out RequestError> {
        // Adds no mapping of its own; every Throwable goes to the shared defaultErrorMapping.
        return defaultErrorMapping(error)
    }
}
