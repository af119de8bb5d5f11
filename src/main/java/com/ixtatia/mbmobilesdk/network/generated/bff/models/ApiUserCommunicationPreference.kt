package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * User consent preferences for data
 * @param contactedByPhone User prefers contact by phone.
 * @param contactedByLetter User prefers contact by letter.
 * @param contactedByEmail User prefers contact by Email.
 * @param contactedBySms User prefers contact by SMS.
 */


data class ApiUserCommunicationPreference (

    @SerializedName("contactedByPhone")
    val contactedByPhone: kotlin.Boolean? = null,

    @SerializedName("contactedByLetter")
    val contactedByLetter: kotlin.Boolean? = null,

    @SerializedName("contactedByEmail")
    val contactedByEmail: kotlin.Boolean? = null,

    @SerializedName("contactedBySms")
    val contactedBySms: kotlin.Boolean? = null

)
