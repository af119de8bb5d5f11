/*
 * Builds analytics tracking events for the service activation overview screen by turning overview
 * UI events into TrackingEvent instances that carry a tag, an action flag and a map of string
 * values. Each subclass has a companion factory that reads the service group, the service id and
 * the vehicle baumuster from a ServiceOverviewEvent. The subclass constructor replaces null inputs
 * with "-" and adds the fixed screen, app and module identifiers. Tag and screen constants sit in
 * the private companion of the sealed base.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewEvent

// Tracking events of the service activation overview.
sealed class ServiceOverviewTrackingEvent(tag: String, isAction: Boolean = true, values: Map<String, String> = mapOf())
    : TrackingEvent(values, tag, isAction) {

    /**
     * Sent as a non-action event (isAction false), and every key always gets a value because each
     * nullable argument falls back to "-".
     */
    class ServiceInfo(localizedGroupTitle: String?,
                      serviceId: String?,
                      baumuster: String?) : ServiceOverviewTrackingEvent(
        tag = TAG_SERVICE_INFO,
        isAction = false,
        values =  mapOf(
            "service_package_name" to (localizedGroupTitle ?: "-"),
            "service_name" to (serviceId ?: "-"),
            "vehicle_baumuster_id" to (baumuster ?: "-"),
            "screen" to PARAM_SCREEN_VALUE,
            "app_identifier" to MBFeatureCommon.appIdentifier,
            "module_identifier" to "sdk")
    ) {
        companion object {
            /**
             * The service id goes through toString, so service_name holds the numeric id rather
             * than a display name.
             */
            fun getTrackingEvent(serviceInfoEvent: ServiceOverviewEvent.ServiceInfo) : ServiceInfo =
                ServiceInfo(
                    serviceInfoEvent.serviceGroup.group,
                    serviceInfoEvent.service.id.toString(),
                    serviceInfoEvent.vehicleInfo.baumuster,
                )
        }
    }

    /**
     * Records an individual toggle as an action; the service id is sent under link_name, and the
     * new state goes under service_status.
     */
    class ToggleService(localizedGroupTitle: String?,
                        serviceId: String?,
                        serviceStatus: Status,
                                         baumuster: String?) : ServiceOverviewTrackingEvent(
        tag = TAG_INDIVIDUAL_SERVICE_ACTIVATION_TOGGLE,
        isAction = true,
        values =  mapOf(
            "service_package_name" to (localizedGroupTitle ?: "-"),
            "link_name" to (serviceId ?: "-"),
            "service_status" to serviceStatus.toggleStatus,
            "vehicle_baumuster_id" to (baumuster ?: "-"),
            "screen" to PARAM_SCREEN_VALUE,
            "app_identifier" to MBFeatureCommon.appIdentifier,
            "module_identifier" to "sdk")
    ) {
        companion object {
            /**
             * isEnabled true maps to ACTIVE and is sent as "1"; false maps to INACTIVE and is sent
             * as "0".
             */
            fun getTrackingEvent(serviceToggledEvent: ServiceOverviewEvent.ServiceToggled): ToggleService =
                ToggleService(serviceToggledEvent.serviceGroup.group,
                    serviceToggledEvent.service.id.toString(),
                    if (serviceToggledEvent.isEnabled) Status.ACTIVE else Status.INACTIVE,
                    serviceToggledEvent.vehicleInfo.baumuster
                )
        }
        /**
         * toggleStatus is the literal string put into the service_status value.
         */
        enum class Status(val toggleStatus: String) {
            ACTIVE("1"),
            INACTIVE("0")
        }
    }

    /**
     * Private to the sealed class, these constants are shared only by the two subclass constructor
     * calls above.
     */
    private companion object {
        const val TAG_SERVICE_INFO: String = "activate_services_info"
        const val TAG_INDIVIDUAL_SERVICE_ACTIVATION_TOGGLE: String = "individul_activation_deactivation"
        const val PARAM_SCREEN_VALUE: String = "service_activation"
    }
}
