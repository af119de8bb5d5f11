/*
 * Maps an exact, case-sensitive name to an offer status; null, lowercase or unlisted strings give
 * UNKNOWN.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

enum class OfferStatus {
    CREATED,
    SENT,
    ACCEPTED,
    DECLINED,
    EXPIRED,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(value: String?): OfferStatus = values().firstOrNull { it != UNKNOWN && it.name == value } ?: UNKNOWN
    }
}
