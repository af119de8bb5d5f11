/*
 * Lists pool features that ApiPoolV2.features holds; that list is nullable, and Gson puts null in
 * it for any feature name not listed here.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A feature of the charging pool.
 */
enum class ApiPoolFeature(val value: kotlin.String) {
    @SerializedName("GREEN_CHARGING")
    GREEN_CHARGING("GREEN_CHARGING"),
    @SerializedName("MB_DEALERSHIP_LOCATION")
    MB_DEALERSHIP_LOCATION("MB_DEALERSHIP_LOCATION"),
    @SerializedName("MB_HPC_NETWORK")
    MB_HPC_NETWORK("MB_HPC_NETWORK"),
    @SerializedName("TESLA_NETWORK")
    TESLA_NETWORK("TESLA_NETWORK");

    override fun toString(): kotlin.String = value
}
