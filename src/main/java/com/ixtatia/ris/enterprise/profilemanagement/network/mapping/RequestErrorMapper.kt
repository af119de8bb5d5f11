package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * This Interface maps an error from serialization or header/body error to [ResponseError]
 */
interface RequestErrorMapper {
    /**
     * Maps an error to a [ResponseError]
     *
     * @param error The error that came from header or body
     * @return A error that was mapped according to the error code
     */
    fun map(error: Throwable): ResponseError<out RequestError>
}
