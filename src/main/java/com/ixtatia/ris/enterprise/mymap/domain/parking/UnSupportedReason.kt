package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

/**
 * Why the booking prerequisite check finds that a spot can't be booked in the app, as the backend
 * words it.
 */
data class UnSupportedReason(val reason: String?) : Serializable
