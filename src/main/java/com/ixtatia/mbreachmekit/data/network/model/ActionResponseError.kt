/*
 * Carries an action error's date-time, code, message, tracking id and error list as a
 * RequestError.
 */
package com.ixtatia.mbreachmekit.data.network.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

data class ActionResponseError(
    val dateTime: String,
    val code: String,
    val message: String,
    val trackingId: String,
    val errors: List<String>,
) : RequestError
