/*
 * Gson model for legal settings; a missing termsAndConditions key leaves an empty default object,
 * not null.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

data class AftersalesMarketConfigLegalsEntity (

    @SerializedName("termsAndConditions")
    var termsAndConditions: AftersalesMarketConfigTermsConditionsEntity? = AftersalesMarketConfigTermsConditionsEntity()
)
