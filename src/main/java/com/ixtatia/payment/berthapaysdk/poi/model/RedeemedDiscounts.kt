package com.ixtatia.payment.berthapaysdk.poi.model

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * One discount of a campaign that the user has redeemed, and when ([ApiRedeemedDiscounts] as the map keeps it).
 */
data class RedeemedDiscounts(val date: OffsetDateTime) : Serializable
