/*
 * Holds the optional finImagesCdnBaseUrl string of a static UI config reply, null if absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetStaticUIConfig200Response (

    @SerializedName("finImagesCdnBaseUrl")
    val finImagesCdnBaseUrl: kotlin.String? = null

)

{

}
