/*
 * Holds one discount campaign's texts, expiry, discount counts and redeemed discounts as an
 * immutable, Java-serializable value.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import com.ixtatia.payment.berthapaysdk.poi.model.RedeemedDiscounts
import java.io.Serializable

/**
 * Only active has a default, true; every other field must be passed.
 */
data class CampaignDataItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val slogan: String,
    val subSlogan: String?,
    val description: String?,
    val expiryDate: String,
    val maxNumberOfDiscounts: Int?,
    val discountsRemaining: Int?,
    val redeemedDiscount: List<RedeemedDiscounts>?,
    val active: Boolean = true,
    val termsAndConditionsUrl: String?,
) : Serializable
