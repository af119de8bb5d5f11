/*
 * Body for the purge and notification-settings calls; a null meID goes unsent.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class PurgeRequestBody(
    @SerializedName("meID") val meID: String? = null,
)
