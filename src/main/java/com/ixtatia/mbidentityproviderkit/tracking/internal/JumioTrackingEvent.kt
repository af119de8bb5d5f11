/*
 * Each event carries a fixed event name and a string map of parameters, which stays empty unless
 * the event has data.
 */
package com.ixtatia.mbidentityproviderkit.tracking.internal

/**
 * The events the kit tracks, by name and parameters.
 */
sealed class JumioTrackingEvent(val name: String, val parameters: Map<String, String> = emptyMap()) {
    data object IdentityCheckStarted : JumioTrackingEvent("identity_check_started")

    /**
     * The flag is sent as the string "true" or "false".
     */
    data class UsaPolicyAccepted(val accepted: Boolean) :
        JumioTrackingEvent("identity_check_usa_policy", mapOf("accepted" to accepted.toString()))

    data object IdentityCheckFinishedSuccessfully : JumioTrackingEvent("identity_check_finished_successfully")

    /**
     * The reason goes unchanged into the "reason" parameter.
     */
    data class IdentityCheckFinishedUnsuccessfully(val reason: String) :
        JumioTrackingEvent("identity_check_finished_unsuccessfully", mapOf("reason" to reason))
}
