/*
 * Detailed charger model as Gson reads it: ApiModel's vendor, id and OCPP version, plus model
 * name, a preImported flag, optional texts, URLs and security profile, and a nullable
 * ApiModelDetailEvse list.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without calling this constructor, so an omitted key leaves even non-null
 * properties such as model null, and leaves preImported false.
 */
data class ApiModelDetails(
  @field:SerializedName("id")
  val id: String,
  @field:SerializedName("model")
  val model: String,
  @field:SerializedName("ocppVersion")
  val ocppVersion: ApiOcppVersion,
  @field:SerializedName("preImported")
  val preImported: Boolean,
  @field:SerializedName("vendor")
  val vendor: String,
  @field:SerializedName("activationInstructions")
  val activationInstructions: String? = null,
  @field:SerializedName("evses")
  val evses: List<ApiModelDetailEvse>? = null,
  @field:SerializedName("group")
  val group: String? = null,
  @field:SerializedName("modelImageUrl")
  val modelImageUrl: String? = null,
  @field:SerializedName("modelValidationParameter")
  val modelValidationParameter: String? = null,
  @field:SerializedName("securityProfile")
  val securityProfile: ApiSecurityProfile? = null,
  @field:SerializedName("validationParameter")
  val validationParameter: String? = null,
  @field:SerializedName("vendorIconUrl")
  val vendorIconUrl: String? = null,
  @field:SerializedName("vendorValidationParameter")
  val vendorValidationParameter: String? = null
)
