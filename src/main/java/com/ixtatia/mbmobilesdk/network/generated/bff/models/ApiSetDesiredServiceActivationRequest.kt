/*
 * Request body carrying the list of services whose desired activation status should be set.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiSetDesiredServiceActivationRequest (
    @SerializedName("services")
    val services : List<ApiSetDesiredServiceActivationRequestServicesInner>? = null
)
