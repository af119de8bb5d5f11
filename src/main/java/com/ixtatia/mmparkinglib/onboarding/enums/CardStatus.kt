/*
 * Parking card states as Gson reads and writes them; each JSON name matches its constant.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

import com.google.gson.annotations.SerializedName

enum class CardStatus {
  /**
   * Renaming a constant keeps the JSON name only while its SerializedName stays.
   */
  @SerializedName("ACTIVE")
  ACTIVE,
  @SerializedName("ORDERED")
  ORDERED,
  @SerializedName("PRODUCTION")
  PRODUCTION,
  @SerializedName("PRODUCTION_FAILURE")
  PRODUCTION_FAILURE,
  @SerializedName("UNINITIALIZED")
  UNINITIALIZED,
  @SerializedName("INACTIVE")
  INACTIVE,
  @SerializedName("DELETED")
  DELETED,
  @SerializedName("REACTIVATION_PENDING")
  REACTIVATION_PENDING,
  @SerializedName("SHIPPED")
  SHIPPED
}
