/*
 * Card actions for performActionOnParkingCard, each mapped to the lowercase string sent in the
 * request.
 */
package com.ixtatia.mmparkinglib.onboarding.enums

enum class AccessPayStatusAction{
  ACTIVATE,
  DEACTIVATE,
  DELETE,
  REACTIVATE;


  /**
   * The when is exhaustive, so a new constant without a string here fails to compile.
   */
  fun getStatusAction():String{
    return when (this) {
      ACTIVATE -> "activate"
      DEACTIVATE -> "deactivate"
      DELETE -> "delete"
      REACTIVATE -> "reactivate"
    }
  }
}
