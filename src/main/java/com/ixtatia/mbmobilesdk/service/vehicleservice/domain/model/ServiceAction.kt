package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** What the user may do with a service. */
enum class ServiceAction {
    SET_DESIRED_ACTIVE,
    SET_DESIRED_INACTIVE,
    PURCHASE_LICENSE,
    UPDATE_TRUST_LEVEL
}
