package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/** Sending was refused (HTTP 412) because the vehicle still misses [preconditions]. */
data class MissingPrecondition(
    val preconditions: List<SendToCarPrecondition> = emptyList()
) : RequestError
