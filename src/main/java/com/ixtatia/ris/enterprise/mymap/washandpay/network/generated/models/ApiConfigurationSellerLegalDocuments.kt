package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Contains URLs to legal documents.
 * @property termsAndConditionsUrl URL to the Terms and Conditions
 */
data class ApiConfigurationSellerLegalDocuments(
    @SerializedName("termsAndConditionsUrl")
    val termsAndConditionsUrl: String,
)
