/*
 * Wraps one required longDescription string, read by Gson from JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetServiceLongDescriptionResponse (

    @SerializedName("longDescription")
    val longDescription: kotlin.String

)

{

}
