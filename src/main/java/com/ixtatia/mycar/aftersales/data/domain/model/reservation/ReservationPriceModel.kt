package com.ixtatia.mycar.aftersales.data.domain.model.reservation

import com.ixtatia.mycar.aftersales.data.network.models.booking.ReservationUpdateItemPriceRateEntity
import kotlin.jvm.JvmStatic

/**
 * Used to translate the model of a product's price.
 */
enum class ReservationPriceModel {
    FREE,
    PRICE_ON_DEMAND,
    FIXED,
    RATE,
    BASE_COST_RATE,
    STARTING_AT,
    STARTING_AT_RATE,
    STARTING_AT_BASE_COST_RATE,
    UNKNOWN;

    companion object {
        /**
         * Translate the Strings based data to the appbooking domain object based product price model.
         *
         * @param model `PRICE_ON_DEMAND`
         * @param gross `0.0`
         * @param rate `entity (data layer)`
         * @return [ReservationPriceModel] based on the 3 params.
         */
        @JvmStatic
        fun from(
            model: String?,
            gross: Double,
            rate: ReservationUpdateItemPriceRateEntity?
        ): ReservationPriceModel {
            // "NA", null and unrecognised codes all give UNKNOWN. Only "STARTING_AT" looks at
            // gross and rate; the other codes ignore them.
            return when (model) {
                "FREE" -> FREE
                "NA" -> UNKNOWN
                "PRICE_ON_DEMAND" -> PRICE_ON_DEMAND
                "FIXED" -> FIXED
                "RATE" -> RATE
                "BASE_COST_RATE" -> BASE_COST_RATE
                "STARTING_AT" -> getStartingAtPrice(gross, rate)
                else -> UNKNOWN
            }
        }

        /**
         * Gross 20.0 with no rate gives STARTING_AT, and with a rate gives
         * STARTING_AT_BASE_COST_RATE. Gross 0.0 with a rate gives STARTING_AT_RATE. Anything else
         * gives UNKNOWN.
         */
        private fun getStartingAtPrice(
            gross: Double,
            rate: ReservationUpdateItemPriceRateEntity?
        ) = when {
            gross > 0.0 && rate == null -> STARTING_AT
            gross > 0.0 && rate != null -> STARTING_AT_BASE_COST_RATE
            else -> if (gross == 0.0 && rate != null) STARTING_AT_RATE else UNKNOWN
        }
    }
}
