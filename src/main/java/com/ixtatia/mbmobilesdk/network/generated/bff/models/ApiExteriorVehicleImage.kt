package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Picture of outside of vehicle and possible error.
 *
 * @param degree Degree of vehicle picture.
 * @param error error object for the vehicle image
 * @param url URL to vehicle image
 * @param alternativeUrl alternative URL to vehicle image
 * @param eTag Entity tag (ETag) of the vehicle's exterior image.
 */
data class ApiExteriorVehicleImage(
  @SerializedName("degree")
  val degree: Int? = null,
  @SerializedName("error")
  val error: ApiVehicleImageError? = null,
  @SerializedName("url")
  val url: String? = null,
  @SerializedName("alternativeUrl")
  val alternativeUrl: String? = null,
  @SerializedName("eTag")
  val eTag: String? = null,
)
