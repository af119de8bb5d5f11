package com.ixtatia.mbmobilesdk.service.tracking

/**
 * A tracked event whose properties keep their types, e.g. for e-commerce tracking.
 */
open class AnyTrackingEvent(
    val value: Map<String, Any>,
    val tag: String?,
    val isAction: Boolean
) {
    override fun toString(): String = "AnyTrackingEvent(tag=$tag, isAction=$isAction, value=$value)"
}
