package com.ixtatia.ris.enterprise.mymap.features.charging

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so it can be passed through Java serialization such as Bundle extras.
 */
data class ChargingCustomerFeedback(
    val numberOfComments: Int,
    val rating: Double,
    val comments: List<ChargingComment> = emptyList()
) : Serializable

/** A user's comment on a charging point: who wrote it, the text and when (none when not known). */
data class ChargingComment(val author: String?, val comment: String, val timestamp: Date?) : Serializable
