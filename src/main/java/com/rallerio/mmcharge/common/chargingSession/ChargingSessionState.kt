/*
 * The states that a charging session can be in.
 */
package com.rallerio.mmcharge.common.chargingSession

enum class ChargingSessionState {
    Pending,
    Failed,
    Active,
    Stopping,
    Stopped,
    Completed,
    WaitingForUser
}
