/*
 * Gson response model with one optional base URL, read from the finImagesCdnBaseUrl key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDeprecatedGetStaticUIConfig200Response(

    @SerializedName("finImagesCdnBaseUrl")
    val finImagesCdnBaseUrl: String? = null
)
