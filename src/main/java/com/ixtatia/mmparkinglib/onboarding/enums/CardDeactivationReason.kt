/*
 * Reasons a card can be deactivated; Gson reads each one from a JSON string equal to the
 * constant's name.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

import com.google.gson.annotations.SerializedName

enum class CardDeactivationReason{
  @SerializedName("PAYMENT_CONSENT_MISSING")
  PAYMENT_CONSENT_MISSING,
  @SerializedName("DATA_SHARING_CONSENT_MISSING")
  DATA_SHARING_CONSENT_MISSING,
  @SerializedName("PAYMENT_METHOD_REJECTED")
  PAYMENT_METHOD_REJECTED
}
