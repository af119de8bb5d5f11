package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

/**
 * SDK Wrapper class for service actions which are capable of being performed by the user.
 */
enum class ServiceAction {
    /**
     * Activation of the service is requested by the customer.
     */
    SET_DESIRED_ACTIVE,

    /**
     * Deactivation of a service is requested by the customer.
     */
    SET_DESIRED_INACTIVE,

    /**
     * The API service action is not covered by the SDK.
     */
    UNKNOWN;

    /**
     * Maps this [ServiceAction] to the corresponding SDK model object.
     *
     * @return the corresponding SDK model object [com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction]
     */
    internal fun mapServiceAction(): com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction? {
        return when (this) {
            SET_DESIRED_ACTIVE -> com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction.SET_DESIRED_ACTIVE
            SET_DESIRED_INACTIVE -> com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceAction.SET_DESIRED_INACTIVE
            // UNKNOWN has no SDK counterpart and maps to null. Service.mapService keeps such nulls
            // in allowedActions rather than dropping them, so the SDK list keeps the same size.
            UNKNOWN -> null
        }
    }
}
