/*
 * Reasons a parking access can be deactivated, as carried by status items.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

enum class DeactivationReason {
    PAYMENT_CONSENT_MISSING,
    DATA_SHARING_CONSENT_MISSING,
    PAYMENT_METHOD_REJECTED,
    USER_INITIATED,
    CAC;
}
