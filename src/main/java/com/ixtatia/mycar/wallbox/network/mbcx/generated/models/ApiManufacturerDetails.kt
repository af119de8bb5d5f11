package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Manufacturer details of the device.
 * @param model Model name of the device.
 * @param modelId Model id of the device.
 * @param articleNumber Article number of the device.
 * @param firmwareVersion Firmware version of the device.
 * @param iccid ICCID of the device.
 * @param imsi IMSI of the device.
 * @param modelImageUrl Url of the device model image.
 * @param ocppVersion OCPP version of the device.
 * @param serialNumber Device serial number.
 * @param vendor Vendor name of the device.
 * @param vendorIconUrl Url of the vendor icon.
 */
data class ApiManufacturerDetails(
	@SerializedName("model")
	val model: String,
	@SerializedName("modelId")
	val modelId: String,
	@SerializedName("articleNumber")
	val articleNumber: String? = null,
	@SerializedName("firmwareVersion")
	val firmwareVersion: String? = null,
	@SerializedName("iccid")
	val iccid: String? = null,
	@SerializedName("imsi")
	val imsi: String? = null,
	@SerializedName("modelImageUrl")
	val modelImageUrl: String? = null,
	@SerializedName("ocppVersion")
	val ocppVersion: ApiOcppVersion? = null,
	@SerializedName("serialNumber")
	val serialNumber: String? = null,
	@SerializedName("vendor")
	val vendor: String? = null,
	@SerializedName("vendorIconUrl")
	val vendorIconUrl: String? = null
)
