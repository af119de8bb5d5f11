/*
 * Sealed set of tracking events. Each subclass fixes the tag, the action flag and the values, and
 * hands them to TrackingEvent in the order values, tag, action flag. Both events here are sent as
 * non-actions.
 */
package com.ixtatia.mbappfamily.app.model

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

sealed class AppFamilyTrackingEvent(
    tag: String,
    isAction: Boolean = true,
    values: Map<String, String> = emptyMap()
) : TrackingEvent(values, tag, isAction) {

    object ForceUpdateShown : AppFamilyTrackingEvent(
        TAG_SHOW_FORCE_UPDATE,
        false
    )

    /**
     * A new instance is needed per target, which is sent under the key "target".
     */
    class DeeplinkOpened(target: String) : AppFamilyTrackingEvent(
        TAG_DEEPLINK_OPENED,
        false,
        mapOf(PARAM_TARGET to target)
    )

    /**
     * Private, so only these subclasses can use the tag and key strings.
     */
    private companion object {
        @Deprecated("Will be removed completely in the future")
        const val TAG_SHOW_FORCE_UPDATE = "sdk_show_force_update"

        @Deprecated("Will be removed completely in the future")
        const val TAG_DEEPLINK_OPENED = "sdk_deeplink_opened"

        @Deprecated("Will be removed completely in the future")
        const val PARAM_TARGET = "target"
    }
}
