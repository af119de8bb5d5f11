package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * all missing fields to fulfill the option
 */
@Suppress("UNCHECKED_CAST", "unused")
data class ApiPrerequisiteOptionsInner (
    @SerializedName("name")
     val name: ApiPrerequisiteOption? = null,
    @SerializedName("missingFields")
     val missingFields: kotlin.collections.List<ApiPrerequisiteOptionAction>? = null
)
