/*
 * Onboarding sections, mapped to the string that getOnBoardingDetails sends as its section
 * parameter; ACCESS_PAY is that method's default.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

enum class OnBoardingSections{
  ACCESS_PAY,
  OFFSTREET_RESERVATION,
  ONSTREET_PAYMENT;


  /**
   * Each returned string equals the constant's name.
   */
  fun getOnBoardingSection():String{
    return when (this) {
      ACCESS_PAY -> "ACCESS_PAY"
      OFFSTREET_RESERVATION -> "OFFSTREET_RESERVATION"
      ONSTREET_PAYMENT -> "ONSTREET_PAYMENT"
    }
  }
}
