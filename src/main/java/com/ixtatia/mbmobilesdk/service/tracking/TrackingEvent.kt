package com.ixtatia.mbmobilesdk.service.tracking

/**
 * A tracked event: its tag, its string properties, whether it was a user action and whether it
 * counts once per session.
 */
open class TrackingEvent(
    val value: Map<String, String>,
    val tag: String?,
    val action: Boolean = false,
    val isSessionBased: Boolean = false
) {
    val isAction: Boolean
        get() = action

    override fun toString(): String = "TrackingEvent(tag=$tag, action=$action, value=$value)"
}
