/*
 * Lists the model's authorization kinds and converts each one to the same-named SDK constant.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

enum class AuthorizationType {
    USER,
    COMPANY,
    PARTNER;

    /**
     * Exhaustive one-to-one mapping without an else branch, so any new constant must get its own
     * branch here.
     */
    internal fun mapAuthorizationType(): com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType =
        when (this) {
            USER -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType.USER
            COMPANY -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType.COMPANY
            PARTNER -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType.PARTNER
        }
}
