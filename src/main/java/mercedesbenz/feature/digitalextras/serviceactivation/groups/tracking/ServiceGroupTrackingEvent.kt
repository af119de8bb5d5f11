/*
 * Tracking events for the service group screens. SelectOverview builds a non-action event tagged
 * service_overview. Its values carry the group title, the vehicle baumuster, the screen, app and
 * module identifiers. A null title or baumuster becomes "-". getTrackingEvent takes both from a
 * ServiceGroupEvent.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupEvent

/**
 * Arguments go to TrackingEvent in the order values, tag, isAction, unlike this constructor's
 * order. Subclasses count as action events unless they pass false.
 */
sealed class ServiceGroupTrackingEvent(tag: String, isAction: Boolean = true, values: Map<String, String> = emptyMap()) :
    TrackingEvent(values, tag, isAction) {

    private companion object {
        const val TAG_SERVICE_OVERVIEW = "service_overview"

        const val PARAM_SCREEN_VALUE = "service_activation"
    }

    class SelectOverview(localizedGroupTitle: String?, baumuster: String?) :
        ServiceGroupTrackingEvent(
            tag = TAG_SERVICE_OVERVIEW,
            isAction = false,
            values = mapOf(
                "service_package_name" to (localizedGroupTitle ?: "-"),
                "vehicle_baumuster_id" to (baumuster ?: "-"),
                "screen" to PARAM_SCREEN_VALUE,
                "app_identifier" to MBFeatureCommon.appIdentifier,
                "module_identifier" to "sdk"
            )
        ) {
        companion object {
            fun getTrackingEvent(serviceGroupEvent: ServiceGroupEvent) = SelectOverview(
                localizedGroupTitle = serviceGroupEvent.group.group,
                baumuster = serviceGroupEvent.vehicle.baumuster
            )
        }
    }
}
