/*
 * Error response body listing error entries, usable wherever a RequestError is expected.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response.error

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

internal data class ErrorResponseBody(
    val errors: List<ResponseErrorEntry>
): RequestError
