/*
 * Tags a parking booking as current, upcoming or past.
 */
package com.ixtatia.ris.enterprise.mymap.domain.avp

enum class AVPBookingType {
    CURRENT, UPCOMING, PAST
}
