/*
 * Classifies how a service is priced, mapping backend model strings to constants and back. Most
 * strings map one-to-one. "STARTING_AT" is split into three constants by gross amount and rate,
 * and asString folds them back into that one string.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import com.ixtatia.mycar.aftersales.data.network.models.booking.ServicePriceRateEntity

enum class ServicePriceModel {
    FREE, PRICE_ON_DEMAND, FIXED, RATE, BASE_COST_RATE, STARTING_AT, STARTING_AT_RATE,
    STARTING_AT_BASE_COST_RATE, UNKNOWN;

    /**
     * Not the inverse of name: UNKNOWN gives "NA", and all three starting-at variants give
     * "STARTING_AT".
     */
    fun asString() = when (this) {
        FREE -> "FREE"
        PRICE_ON_DEMAND -> "PRICE_ON_DEMAND"
        FIXED -> "FIXED"
        RATE -> "RATE"
        BASE_COST_RATE -> "BASE_COST_RATE"
        STARTING_AT -> "STARTING_AT"
        UNKNOWN -> "NA"
        STARTING_AT_RATE -> "STARTING_AT"
        STARTING_AT_BASE_COST_RATE -> "STARTING_AT"
    }

    companion object {

        @JvmStatic
        fun from(model: String?, gross: Double, rate: ServicePriceRateEntity?) = when (model) {
            "FREE" -> FREE
            "PRICE_ON_DEMAND" -> PRICE_ON_DEMAND
            "FIXED" -> FIXED
            "RATE" -> RATE
            "BASE_COST_RATE" -> BASE_COST_RATE
            "STARTING_AT" -> getStartingAtPrice(gross, rate)
            "NA" -> UNKNOWN
            else -> UNKNOWN
        }

        // Refines a "starting at" price by whether a base cost and/or a rate is present
        private fun getStartingAtPrice(gross: Double, rate: ServicePriceRateEntity?): ServicePriceModel {
            // Gross 25.0 with no rate gives STARTING_AT, and with a rate gives
            // STARTING_AT_BASE_COST_RATE. Gross 0.0 with a rate gives STARTING_AT_RATE. Gross 0.0
            // with no rate, or a negative gross, gives UNKNOWN.
            return if (gross > 0.0 && rate == null) {
                STARTING_AT
            } else if (gross > 0.0 && rate != null) {
                STARTING_AT_BASE_COST_RATE
            } else if (gross == 0.0 && rate != null) {
                STARTING_AT_RATE
            } else {
                UNKNOWN
            }
        }
    }
}
