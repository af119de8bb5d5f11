package com.ixtatia.mycar.aftersales.data.network

/**
 * The accept headers of the offers API.
 */
enum class AftersalesOffersHeaders(val acceptHeader: String) {
    ALL_OFFERS("application/vnd.offers.list.v1+json"),
    OFFER_BY_ID("application/vnd.offers.offer.v1+json")
}
