/*
 * Maps weekday wire integers 0 to 6 to enum constants for proto3 encoding with Wire, and the
 * adapter decodes through fromValue, which returns null for any other number.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

enum class TimeProfileDay(override val value: Int) : WireEnum {
  Mo(0),
  Tu(1),
  We(2),
  Th(3),
  Fr(4),
  Sa(5),
  Su(6),
  /**
   * These long names reuse the values 0 to 6, so fromValue decodes 4 to Fr and never to FRIDAY.
   */
  MONDAY(0),
  TUESDAY(1),
  WEDNESDAY(2),
  THURSDAY(3),
  FRIDAY(4),
  SATURDAY(5),
  SUNDAY(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimeProfileDay> = object : EnumAdapter<TimeProfileDay>(
      TimeProfileDay::class,
      Syntax.PROTO_3,
      Mo,
    ) {
      override fun fromValue(value: Int): TimeProfileDay? = TimeProfileDay.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): TimeProfileDay? = when (value) {
      0 -> Mo
      1 -> Tu
      2 -> We
      3 -> Th
      4 -> Fr
      5 -> Sa
      6 -> Su
      else -> null
    }
  }
}
