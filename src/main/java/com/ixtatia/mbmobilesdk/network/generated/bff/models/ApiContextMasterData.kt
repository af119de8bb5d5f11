/*
 * Gson fills these three optional lists from the JSON keys of the same names; any absent key
 * leaves its list null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiContextMasterData (

    @SerializedName("customerDataFields")
    val customerDataFields: List<ApiProfileField>? = null,

    @SerializedName("fieldDependencies")
    val fieldDependencies: List<ApiProfileDataFieldItem>? = null,

    @SerializedName("groupDependencies")
    val groupDependencies: List<ApiProfileDataFieldGroup>? = null

)
