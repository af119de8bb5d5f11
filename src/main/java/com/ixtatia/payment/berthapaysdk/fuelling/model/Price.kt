/*
 * Serializable price entry pairing a fuel type id, name and unit with a Money amount and an
 * optional Expensiveness.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.poi.model.Expensiveness
import java.io.Serializable

data class Price(
        val fuelTypeId: String,
        val name: String,
        val unit: String,
        val price: Money,
        val expensiveness: Expensiveness?
) : Serializable
