/*
 * Consent kinds, each serialized by Gson under a string identical to the constant's name.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

import com.google.gson.annotations.SerializedName

enum class ConsentType{
  @SerializedName("MITConsentParking")
  MITConsentParking,
  @SerializedName("DataSharingConsentParking")
  DataSharingConsentParking
}
