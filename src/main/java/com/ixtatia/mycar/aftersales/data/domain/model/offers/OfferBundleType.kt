/*
 * Maps an exact name to BASIC or ABO; null or any other string gives UNKNOWN.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

enum class OfferBundleType {
    BASIC,
    ABO,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(value: String?): OfferBundleType = values().firstOrNull { it != UNKNOWN && it.name == value } ?: UNKNOWN
    }
}
