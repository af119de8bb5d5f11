/*
 * Carries one nullable capability name, parsed by Gson from name.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

data class ApiCapability(
    @SerializedName("name")
    val name: kotlin.String? = null
)
