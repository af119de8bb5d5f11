/*
 * Defines the tracking events for the ForceToas flow, logout and accepted update, as singleton
 * subclasses of TrackingEvent. Each passes a fixed tag, an empty value map and isAction false.
 */
package mercedesbenz.feature.legal.tou.force.toas.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * The private constructor limits subclasses to the objects nested here; values defaults to an
 * empty map, and neither object overrides it.
 */
abstract class ForceToasTrackingEvent private constructor(
    tag: String,
    isAction: Boolean = true,
    values: Map<String, String> = emptyMap()
): TrackingEvent(
    value = values,
    tag = tag,
    action = isAction
) {
    object ForceToasLogout: ForceToasTrackingEvent(
        tag = TAG_FORCE_TOAS_LOGOUT,
        isAction = false
    )
    object ForceToasUpdateAccepted: ForceToasTrackingEvent(
        tag = TAG_FORCE_TOAS_UPDATE_ACCEPTED,
        isAction = false
    )

    private companion object {
        @Deprecated("Push via analytics. To be renamed")
        const val TAG_FORCE_TOAS_LOGOUT = "sdk_force_toas_logout"

        @Deprecated("Push via analytics. To be renamed")
        const val TAG_FORCE_TOAS_UPDATE_ACCEPTED = "sdk_force_toas_update_accepted"
    }
}
