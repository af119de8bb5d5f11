/*
 * Names the three call-to-action kinds for booking or contacting support.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.common

enum class CtaContactSupport {
    BOOKING_APPOINTMENT,
    CONTACT_PARTNER_DEALER,
    CONTACT_SUPPORT
}
