/*
 * Lists the outcomes a contact-service action can report, including that no action was taken.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.common

enum class ContactServiceResult {
    SERVICE_PARTNER_CONTACTED,
    CUSTOMER_ASSISTANCE_CENTER_CONTACTED,
    NATIVE_BOOKING_FLOW_INITIATED,
    NO_OPERATION_PERFORMED,
}
