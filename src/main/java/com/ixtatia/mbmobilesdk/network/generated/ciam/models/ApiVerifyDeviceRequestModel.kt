package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * Device code api request parameters
 */
public data class ApiVerifyDeviceRequestModel(
  /**
   * Unique identifier of a user account
   */
  @SerializedName(value = "username")
  public val username: String,
  /**
   * User code used in user code verification step
   */
  @SerializedName(value = "userCode")
  public val userCode: String? = null,
)
