package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Communication channels
 *
 * @param fax The fax
 * @param email The email
 * @param website The website
 * @param facebook The facebook
 * @param mobile The mobile
 * @param googlePlus The google plus
 * @param twitter The twitter
 * @param phone The phone
 */
data class ApiCommunicationChannels(
    /* The fax */
    @SerializedName("fax")
    val fax: String? = null,
    /* The email */
    @SerializedName("email")
    val email: String? = null,
    /* The website */
    @SerializedName("website")
    val website: String? = null,
    /* The facebook */
    @SerializedName("facebook")
    val facebook: String? = null,
    /* The mobile */
    @SerializedName("mobile")
    val mobile: String? = null,
    /* The google plus */
    @SerializedName("googlePlus")
    val googlePlus: String? = null,
    /* The twitter */
    @SerializedName("twitter")
    val twitter: String? = null,
    /* The phone */
    @SerializedName("phone")
    val phone: String? = null
)
