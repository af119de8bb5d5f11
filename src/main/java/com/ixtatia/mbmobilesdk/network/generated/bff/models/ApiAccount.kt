package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Details about a user account.
 *
 * @property userAccountId The account ID
 * @property vendorId The ID of the account's vendor
 * @property description User account description
 * @property isDefault Whether this account is the default one for its accountType
 * @property iconUrl User account icon
 * @property iconUrlDarkMode User account icon for dark mode
 * @property bannerUrl The account's banner image
 * @property vendorDisplayName Optional display name of the vendor
 * @property possibleActions The actions offered for this account
 * @property legalText Optional legal text for this service
 */


data class ApiAccount(

    @field:SerializedName("connectionState")
    val connectionState: ConnectionState,

    @field:SerializedName("userAccountId")
    val userAccountId: String? = null,

    @field:SerializedName("vendorId")
    val vendorId: String? = null,

    @field:SerializedName("description")
    val description: String? = null,

    @field:SerializedName("descriptionLinks")
    val descriptionLinks: Map<String, String>? = null,

    @field:SerializedName("isDefault")
    val isDefault: Boolean? = null,

    @field:SerializedName("iconUrl")
    val iconUrl: String? = null,

    @field:SerializedName("iconUrlDarkMode")
    val iconUrlDarkMode: String? = null,

    @field:SerializedName("bannerUrl")
    val bannerUrl: String? = null,

    @field:SerializedName("vendorDisplayName")
    val vendorDisplayName: String? = null,

    @field:SerializedName("accountType")
    val accountType: ApiAccountType? = null,

    @field:SerializedName("possibleActions")
    val possibleActions: List<ApiAccountAction>? = null,

    @field:SerializedName("legalText")
    val legalText: String? = null) {

    enum class ConnectionState(val value: String){
        @SerializedName("DISCONNECTED")
        DISCONNECTED("DISCONNECTED"),
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN"),
        @SerializedName("CONNECTED")
        CONNECTED("CONNECTED") }
}
