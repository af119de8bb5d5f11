/*
 * Gson request body holding one optional desiredState flag, which defaults to null when not given.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeprecatedConfigureProfileSyncRequest(
    @SerializedName("desiredState") val desiredState: Boolean? = null,
)
