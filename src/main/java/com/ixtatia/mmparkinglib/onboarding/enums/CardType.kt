/*
 * Card kinds; Gson maps them by name, and getParkingCardType yields the same names for request
 * parameters.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

import com.google.gson.annotations.SerializedName

enum class CardType{
  @SerializedName("UHF")
  UHF,
  @SerializedName("LICENSE")
  LICENSE;


  fun getParkingCardType():String{
    return when (this) {
      UHF -> "UHF"
      LICENSE -> "LICENSE"
    }
  }
}
