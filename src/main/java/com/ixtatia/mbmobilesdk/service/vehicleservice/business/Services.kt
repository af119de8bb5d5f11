/*
 * Narrows service lists and service groups by a ServiceFilter. The filter becomes an optional
 * per-service predicate, and None yields no predicate, so the input passes through untouched.
 * Group filtering drops any group whose services all fail the predicate.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.business

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight

internal fun List<ServiceGroup>.applyFilter(filter: ServiceFilter): List<ServiceGroup> =
    if (filter is ServiceFilter.None) {
        this
    } else {
        mapNotNull { serviceGroup -> filter.applyTo(serviceGroup) }
    }

internal fun List<Service>.filter(filter: ServiceFilter): List<Service> =
    filter.applyTo(this)

private fun ServiceFilter.applyTo(services: List<Service>): List<Service> = filterCondition()?.let { condition ->
    services.filter { service -> condition(service) }
} ?: services

// Groups left without any matching service are dropped (null).
private fun ServiceFilter.applyTo(group: ServiceGroup): ServiceGroup? = filterCondition().let { condition ->
    if (condition != null) group.filterBy(condition) else group
}

private fun ServiceFilter.filterCondition(): ((Service) -> Boolean)? = when (this) {
    ServiceFilter.ReadOnly -> { service: Service -> service.rights.contains(ServiceRight.READ) }
    is ServiceFilter.Rights -> { service: Service -> service.rights.containsAll(rights) }
    ServiceFilter.None -> null
}

private fun ServiceGroup.filterBy(condition: (Service) -> Boolean): ServiceGroup? {
    // ifEmpty turns an empty result into null. For example, under ReadOnly a group holding A(READ)
    // and B(no rights) becomes a copy holding only A, and a group with no READ service becomes
    // null.
    val filteredServices = services.filter(condition).ifEmpty { null }
    return filteredServices?.let { copy(services = it) }
}
