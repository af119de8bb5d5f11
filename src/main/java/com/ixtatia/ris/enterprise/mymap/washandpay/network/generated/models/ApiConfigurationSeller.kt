/*
 * Groups the seller's details and legal document links; Gson fills both fields from the JSON keys
 * "info" and "legalDocuments".
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiConfigurationSeller(
    @SerializedName("info")
    val info: ApiConfigurationSellerInfo,
    @SerializedName("legalDocuments")
    val legalDocuments: ApiConfigurationSellerLegalDocuments,
)
