package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import com.ixtatia.ris.enterprise.mymap.domain.avp.AVPBookingType

/**
 * When a parking booking takes place (now, upcoming, past), as the valet parking bookings name it.
 */
typealias BookingType = AVPBookingType
