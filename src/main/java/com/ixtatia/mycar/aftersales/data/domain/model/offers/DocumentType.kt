/*
 * Names the document kinds an offer can be, parsed from raw strings.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

enum class DocumentType {
    OFFER,

    LETTER,
    OFFER_WITHOUT_PRICE,

    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or any unknown text gives UNKNOWN.
         */
        @JvmStatic
        fun from(value: String?): DocumentType = when(value) {
            "OFFER" -> OFFER
            "LETTER" -> LETTER
            "OFFER_WITHOUT_PRICE" -> OFFER_WITHOUT_PRICE
            else -> UNKNOWN
        }
    }
}
