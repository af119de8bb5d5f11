/*
 * Nests ApiGetServicesResponseGrouped groups, each holding its own services, beside optional
 * prerequisites; either list is null when its JSON key is absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetVehicleServicesResponse (

    @SerializedName("groups")
    val groups: kotlin.collections.List<ApiGetServicesResponseGrouped>? = null,

    @SerializedName("prerequisites")
    val prerequisites: kotlin.collections.List<ApiPrerequisite>? = null

)

{

}
