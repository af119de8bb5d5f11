/*
 * Response model with four required Booleans, one for each contact route: phone, letter, email and
 * SMS.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCommunicationPreferenceResponse(
    @SerializedName("contactedByPhone")
    val contactedByPhone: Boolean,
    @SerializedName("contactedByLetter")
    val contactedByLetter: Boolean,
    @SerializedName("contactedByEmail")
    val contactedByEmail: Boolean,
    @SerializedName("contactedBySms")
    val contactedBySms: Boolean
)
