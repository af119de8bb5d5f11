package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/**
 * Filter for services.
 */
sealed class ServiceFilter {
    /**
     * Do not filter service list.
     */
    object None : ServiceFilter()

    /**
     * Show read-only services.
     */
    object ReadOnly : ServiceFilter()

    /**
     * Filter the service list by service rights.
     */
    class Rights(val rights: List<ServiceRight>) : ServiceFilter()
}
