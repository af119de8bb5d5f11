/*
 * Holds one account type entry from a get-accounts reply, which Gson maps from JSON through the
 * SerializedName keys; accountType and name are required, and every other field defaults to null
 * when its key is absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Accounts of this type nest in the accounts list; visible and isPaused are nullable, so null has
 * to be handled apart from false.
 */
data class ApiGetAccountsResponseAccountTypesInner (

    @SerializedName("accountType")
    val accountType: ApiAccountType,

    @SerializedName("name")
    val name: kotlin.String,

    @SerializedName("iconUrl")
    val iconUrl: kotlin.String? = null,

    @SerializedName("bannerImageUrl")
    val bannerImageUrl: kotlin.String? = null,

    @SerializedName("heading")
    val heading: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("visible")
    val visible: kotlin.Boolean? = null,

    @SerializedName("accounts")
    val accounts: kotlin.collections.List<ApiAccount>? = null,

    @SerializedName("isPaused")
    val isPaused: kotlin.Boolean? = null

)

{

}
