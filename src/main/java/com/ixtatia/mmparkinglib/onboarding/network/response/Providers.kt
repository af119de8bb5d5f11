/*
 * Gson model for a provider entry, holding its name and toc string.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class Providers(@SerializedName("name") val name: String,
                @SerializedName("toc") val toc: String
)
