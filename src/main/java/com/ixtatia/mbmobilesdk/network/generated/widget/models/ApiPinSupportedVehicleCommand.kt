/*
 * Enum of PIN-protected commands, currently one constant, with helpers to convert to and from its
 * wire string. encode accepts only instances of this enum; decode also accepts strings in any
 * case.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

/**
 * Values: DOORSUNLOCK
 */
enum class ApiPinSupportedVehicleCommand(val value: String) {
  @SerializedName("DOORSUNLOCK")
  DOORSUNLOCK("DOORSUNLOCK");

  /**
   * Returns the wire string, which encode and decode's text match both rely on.
   */
  override fun toString(): String = value

  companion object {
    /**
     * Returns null for anything that is not this enum, including null and plain strings.
     */
    fun encode(data: Any?): String? {
      return when(data) {
        is ApiPinSupportedVehicleCommand -> data.toString()
        else -> null
      }
    }

    // Matches the same constant or its value, ignoring case
    fun decode(data: Any?): ApiPinSupportedVehicleCommand? {
      if (data == null) return null
      // Matches either the constant itself or its text, ignoring case. decode("doorsunlock") gives
      // DOORSUNLOCK, and decode(5) gives null.
      return entries.firstOrNull { data == it || data.toString().lowercase() == it.toString().lowercase() }
    }
  }
}
