/*
 * Lifecycle states of a parking access, matching library card statuses by name.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

enum class AccessStatus {
    ORDERED,
    PRODUCTION,
    PRODUCTION_FAILURE,
    UNINITIALIZED,
    ACTIVE,
    INACTIVE,
    DELETED,
    REACTIVATION_PENDING,
    SHIPPED;
}
