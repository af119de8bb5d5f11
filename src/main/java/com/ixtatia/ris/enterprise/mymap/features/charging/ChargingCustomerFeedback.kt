package com.ixtatia.ris.enterprise.mymap.features.charging

import java.io.Serializable

/**
 * Serializable, so it can be passed through Java serialization such as Bundle extras.
 */
data class ChargingCustomerFeedback(val numberOfComments: Int, val rating: Double) : Serializable
