package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * error that indicates wrong or unknown FIN or VIN provided in request
 *
 * @param description human-readable description of error
 * @param service service that rejected the request
 */
data class ApiFinOrVinNotFoundError(
  @SerializedName("description")
  val description: String? = null,
  @SerializedName("service")
  val service: String? = null,
)
