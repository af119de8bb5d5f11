package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the seller configuration tree.
 * <p>
 *     Holds two main branches: "seller.info" with information about the seller and "seller.legalDocuments" with the URL to the T&C
 * </p>
 * @property seller Contains information about the seller
 */
data class ApiConfiguration(
    @SerializedName("seller")
    val seller: ApiConfigurationSeller,
)
