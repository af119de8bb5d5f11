package com.ixtatia.mbmobilesdk.service.config.domain.model

/** Whether the installed app version must (FORCE) or should (INFORM_*) be updated. */
enum class ForceUpdateStatus {
    OK,
    INFORM_ONCE,
    INFORM_ALWAYS,
    FORCE,
    UNKNOWN
}
