/*
 * Carries the fields of an error body returned by an action request, as a RequestError.
 */
package com.ixtatia.mbreachmekit.network.model

import com.ixtatia.mbnetworkkit.rest.error.RequestError

data class ActionResponseError(val dateTime: String, val code: String, val message: String, val trackingId: String,
                               val errors: List<String>) : RequestError
