/*
 * Maps interior monitoring states to their integer wire values and back. ADAPTER decodes through
 * fromValue, which returns null for any number that is not listed, and INM_IDLE (0) is the adapter
 * default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class InteriorMonitoringStatus(
  override val `value`: Int
) : WireEnum {
  INM_IDLE(0),

  INM_WAKE_UP(1),

  INM_RECORDING(2),

  INM_PICTURE_TAKEN(3),

  INM_ANNOUNCE(4),

  INM_UPLOADING(5),

  INM_COMPLETED(6),

  /**
   * Values jump from 6 to 101 and then skip 102, 104, 107 and 109, so a state's number cannot be
   * derived from its ordinal.
   */
  INM_CAMERA_BROKEN(101),

  INM_MEMORY_FULL(103),

  INM_PRIVACY_MODE_ACTIVE(105),

  INM_PICTURE_TAKING_DISABLED(106),

  INM_ACTIVE_BURSTMODE(108),

  INM_PICTURE_TAKING_INTERRUPTED(110),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InteriorMonitoringStatus> = object :
        EnumAdapter<InteriorMonitoringStatus>(
      InteriorMonitoringStatus::class, 
      Syntax.PROTO_3, 
      INM_IDLE
    ) {
      override fun fromValue(`value`: Int): InteriorMonitoringStatus? = InteriorMonitoringStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): InteriorMonitoringStatus? = when (value) {
      0 -> INM_IDLE
      1 -> INM_WAKE_UP
      2 -> INM_RECORDING
      3 -> INM_PICTURE_TAKEN
      4 -> INM_ANNOUNCE
      5 -> INM_UPLOADING
      6 -> INM_COMPLETED
      101 -> INM_CAMERA_BROKEN
      103 -> INM_MEMORY_FULL
      105 -> INM_PRIVACY_MODE_ACTIVE
      106 -> INM_PICTURE_TAKING_DISABLED
      108 -> INM_ACTIVE_BURSTMODE
      110 -> INM_PICTURE_TAKING_INTERRUPTED
      else -> null
    }
  }
}
