package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * @param violations List of geofence violations
 */

data class ApiCustomerFenceViolations(

    /* List of geofence violations */
    @field:SerializedName("violations")
    val violations: List<ApiCustomerFenceViolationsViolationsInner>? = null

)
