package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * error object in case of issues getting a certain response
 *
 * @param description human-readable description of error
 */
data class ApiErrorDescription(
  @SerializedName("description")
  val description: String? = null,
)
