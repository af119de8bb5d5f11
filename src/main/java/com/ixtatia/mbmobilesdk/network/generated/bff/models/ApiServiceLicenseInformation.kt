package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * License information of the Service.
 *
 */
data class ApiServiceLicenseInformation (
    /* Date when the license stops to be valid. */
    @SerializedName("expiryDate")
    val expiryDate : OffsetDateTime? = null,

    /* True when the license might soon expire */
    @SerializedName("expiresSoon")
    val expiresSoon : Boolean? = null,


    @SerializedName("purchaseAction")
    val purchaseAction : PurchaseAction? = null,

    /* Url which points to the store product page */
    @SerializedName("storeUrl")
    val storeUrl : String? = null
) {
    /**
    * Whether the service can be purchased using a deeplink, or only using an external link
    * Values: NONE,DEEPLINK,LINKOUT
    */
    enum class PurchaseAction(val value: String) {
        @SerializedName("NONE")
        NONE("NONE"),
        @SerializedName("DEEPLINK")
        DEEPLINK("DEEPLINK"),
        /**
         * LINKOUT means the purchase is made only through the external storeUrl, not a deeplink.
         */
        @SerializedName("LINKOUT")
        LINKOUT("LINKOUT");

    }
}
