/*
 * Thrown for the LEAD_OFFER_IS_EXPIRED code; the message goes to Exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

data class AftersalesLeadOfferIsExpiredError(val errorCode: Int = 0, val errorMessage: String? = null) :
    Exception(errorMessage)
