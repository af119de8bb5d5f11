package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Problem representation
 * @param detail Explanation of the problem
 * @param status Status code
 * @param type Type of the problem
 */

data class ApiCommonproblemProblem (

    @SerializedName("detail")
    val detail: kotlin.String? = null,

    @SerializedName("status")
    val status: kotlin.Int? = null,

    @SerializedName("type")
    val type: kotlin.String? = null

)
