package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Containing firmwares list
 * @param data list of [ApiFirmware]
 * @param trackingId tracking identifier
 */
data class ApiFirmwaresResponseType(
	@SerializedName("data")
	val data: List<ApiFirmware>? = null,
	@SerializedName("trackingId")
	val trackingId: String? = null
)
