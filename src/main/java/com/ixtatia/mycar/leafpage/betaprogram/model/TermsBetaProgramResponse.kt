/*
 * Wraps the terms payload under the JSON key result, which stays null when the key is absent.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class TermsBetaProgramResponse(
    @SerializedName("result") val result: Result? = null,

    )
