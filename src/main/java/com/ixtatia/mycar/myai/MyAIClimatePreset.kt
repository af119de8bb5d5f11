package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The wire form is the Int value, not the constant name.
 */
@Serializable(MyAIClimatePresetSerializer::class)
enum class MyAIClimatePreset(val value: Int) {
    UNKNOWN(0),
    MAX_COOL(1),
    MAX_HEAT(2),

      // To remap an unknown value to this enum instance
      // see the serializer used for this enum
      UNKNOWN_DEFAULT_API(-1);

    /**
     * Case-sensitive: "max_cool" gives UNKNOWN_DEFAULT_API, not UNKNOWN.
     */
    companion object {

          // see also MyAIClimatePresetSerializer
          fun from(status: String): MyAIClimatePreset = when (status) {
              /* 0 */ "UNKNOWN" -> UNKNOWN
              /* 1 */ "MAX_COOL" -> MAX_COOL
              /* 2 */ "MAX_HEAT" -> MAX_HEAT
              else -> UNKNOWN_DEFAULT_API
          }
        }
}
