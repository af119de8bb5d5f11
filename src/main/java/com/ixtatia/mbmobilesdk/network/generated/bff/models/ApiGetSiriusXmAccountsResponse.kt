/*
 * Holds an account reply: an optional subscription number plus optional subscription and vehicle
 * lists, each null when its JSON key is absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetSiriusXmAccountsResponse (

    @SerializedName("subscriptionNumber")
    val subscriptionNumber: kotlin.String? = null,

    @SerializedName("subscriptions")
    val subscriptions: kotlin.collections.List<ApiSiriusXmSubscription>? = null,

    @SerializedName("vehicles")
    val vehicles: kotlin.collections.List<ApiSiriusXmVehicle>? = null

)

{

}
