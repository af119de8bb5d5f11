package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model

/**
 * A subsystem name as the agreements requests take it.
 */
enum class ApiSubsystem(val value: String) {
    REGIONALINFORMATION("REGIONALINFORMATION")
}
