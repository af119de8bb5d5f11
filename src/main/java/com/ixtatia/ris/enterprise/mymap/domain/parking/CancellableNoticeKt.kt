package com.ixtatia.ris.enterprise.mymap.domain.parking

/** A notice without hours and minutes gives no cancellation period: the booking can't be cancelled. */
fun CancellableNotice.isInvalid(): Boolean = hours == null && minutes == null
