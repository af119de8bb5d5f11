package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Whether the pool, station or EVSE is open to the public.
 */
enum class ApiAccess(val value: kotlin.String) {
    @SerializedName("RESTRICTED")
    RESTRICTED("RESTRICTED"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): kotlin.String = value
}
