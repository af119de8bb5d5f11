/*
 * Lists the rights a service filter can require and converts each one to the SDK right of the same
 * name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight as SDKServiceRight

enum class ServiceRight {
    READ,
    ACTIVATE,
    DEACTIVATE,
    EXECUTE,
    MANAGE,
    UNKNOWN;

    /**
     * The when has no else branch, so adding a constant without a mapping fails to compile.
     */
    internal fun mapServiceRight(): SDKServiceRight = when (this) {
        READ -> SDKServiceRight.READ
        ACTIVATE -> SDKServiceRight.ACTIVATE
        DEACTIVATE -> SDKServiceRight.DEACTIVATE
        EXECUTE -> SDKServiceRight.EXECUTE
        MANAGE -> SDKServiceRight.MANAGE
        UNKNOWN -> SDKServiceRight.UNKNOWN
    }
}
