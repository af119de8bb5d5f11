package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

/** Whether a linked account is connected to the vehicle. */
enum class AccountConnectionState {
    CONNECTED,
    DISCONNECTED,
    UNKNOWN
}
