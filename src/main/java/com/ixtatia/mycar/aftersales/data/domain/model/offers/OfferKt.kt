/*
 * Classifies an Offer: priced needs OFFER plus price and currency; letter means LETTER or
 * OFFER_WITHOUT_PRICE; an unpriced OFFER is neither.
 */
@file:JvmName("OfferKt")

package com.ixtatia.mycar.aftersales.data.domain.model.offers

fun Offer.isOfferWithPrice(): Boolean =
    documentType == DocumentType.OFFER && totalCustPrice != null && currency != null

fun Offer.isOfferLetter(): Boolean =
    documentType == DocumentType.LETTER || documentType == DocumentType.OFFER_WITHOUT_PRICE
