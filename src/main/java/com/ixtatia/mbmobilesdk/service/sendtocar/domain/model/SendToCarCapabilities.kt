package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** How destinations can be sent to a vehicle and what is still missing for it. */
data class SendToCarCapabilities(
    val capabilities: List<SendToCarCapability> = emptyList(),
    val preconditions: List<SendToCarPrecondition> = emptyList()
)
