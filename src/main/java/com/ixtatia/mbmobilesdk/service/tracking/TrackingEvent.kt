package com.ixtatia.mbmobilesdk.service.tracking

/**
 * A tracked event: its tag, its string properties and whether it was a user action.
 */
open class TrackingEvent(
    val value: Map<String, String>,
    val tag: String?,
    val action: Boolean
) {
    val isAction: Boolean
        get() = action

    override fun toString(): String = "TrackingEvent(tag=$tag, action=$action, value=$value)"
}
