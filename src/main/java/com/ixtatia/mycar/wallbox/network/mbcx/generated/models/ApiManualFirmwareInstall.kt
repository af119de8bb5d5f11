package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Model for install firmware manually.
 * @param firmwareId id of the firmware to install
 */
data class ApiManualFirmwareInstall(
	@SerializedName("firmwareId")
	val firmwareId: String
)
