/*
 * Request body holding one optional pause flag for an account type.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSetPauseIntentForAccountTypeRequest (
    @SerializedName("pause")
    val pause : Boolean? = null
)
