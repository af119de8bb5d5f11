package com.rallerio.mmcharge.common.pricing.tariffs

/**
 * A tariff of the user at a charge point: its name and price text.
 */
data class PersonalTariff(val name: String, val priceText: String?)
