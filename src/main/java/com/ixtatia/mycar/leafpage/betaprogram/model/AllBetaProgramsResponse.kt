/*
 * Gson model that holds the beta program list read from the "result" key.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class AllBetaProgramsResponse(
    @SerializedName("result")
    val result: List<BetaProgramResponse?>? = null
)
