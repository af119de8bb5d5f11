/*
 * Booking states. `AVAILABLE` is the default for new records.
 */
package com.ixtatia.ris.enterprise.mymap.domain.avp

enum class AvpBookingStatus {
    AVAILABLE,
    CHECKED_OUT,
    FAILED
}
