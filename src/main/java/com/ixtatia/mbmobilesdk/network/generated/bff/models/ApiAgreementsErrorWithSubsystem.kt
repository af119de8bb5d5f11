package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * An error the agreements backend reported for one subsystem.
 */
data class ApiAgreementsErrorWithSubsystem(
    @SerializedName("subsystem")
    val subsystem: String? = null,
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
