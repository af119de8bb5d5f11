/*
 * Names where a pool is placed; ApiPoolV2.poolType defaults to UNKNOWN, but ApiPoolV2 has required
 * fields, so Gson skips that default and a missing poolType is null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Where the charging pool is.
 */
enum class ApiPoolType(val value: kotlin.String) {
    @SerializedName("PARKING_LOT")
    PARKING_LOT("PARKING_LOT"),
    @SerializedName("PARKING_GARAGE")
    PARKING_GARAGE("PARKING_GARAGE"),
    @SerializedName("UNDERGROUND_GARAGE")
    UNDERGROUND_GARAGE("UNDERGROUND_GARAGE"),
    @SerializedName("ON_STREET")
    ON_STREET("ON_STREET"),
    @SerializedName("INDOOR")
    INDOOR("INDOOR"),
    @SerializedName("OUTDOOR")
    OUTDOOR("OUTDOOR"),
    /**
     * UNMAPPED is a constant of its own beside UNKNOWN, and the two compare unequal.
     */
    @SerializedName("UNMAPPED")
    UNMAPPED("UNMAPPED"),
    @SerializedName("ON_DRIVEWAY")
    ON_DRIVEWAY("ON_DRIVEWAY"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): kotlin.String = value
}
