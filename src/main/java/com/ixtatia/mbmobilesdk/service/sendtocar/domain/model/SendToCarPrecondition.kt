package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** What the user still has to do in the vehicle before sending works. */
enum class SendToCarPrecondition {
    MBAPPS_REGISTER_USER,
    MBAPPS_ENABLE_MBAPPS
}
