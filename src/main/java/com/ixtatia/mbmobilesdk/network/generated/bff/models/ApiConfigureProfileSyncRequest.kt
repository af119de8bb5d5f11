/*
 * Request body with a single optional Boolean, desiredState, which is null by default.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiConfigureProfileSyncRequest(
    @SerializedName("desiredState")
    val desiredState: Boolean? = null
)
