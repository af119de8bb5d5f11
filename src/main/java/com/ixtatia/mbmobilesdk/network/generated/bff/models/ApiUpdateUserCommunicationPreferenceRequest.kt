/*
 * Request body for the user's contact channels; each flag is nullable, so one channel can be sent
 * while the others stay null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateUserCommunicationPreferenceRequest(
    @SerializedName("contactedByPhone") val contactedByPhone: Boolean? = null,
    @SerializedName("contactedByLetter") val contactedByLetter: Boolean? = null,
    @SerializedName("contactedByEmail") val contactedByEmail: Boolean? = null,
    @SerializedName("contactedBySms") val contactedBySms: Boolean? = null
)
