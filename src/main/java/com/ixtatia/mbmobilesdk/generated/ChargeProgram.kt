/*
 * Lists the four charge programs with wire numbers 0 to 3, and provides the Wire adapter that
 * reads and writes them as proto3 enum values, with DEFAULT_CHARGE_PROGRAM as the identity value.
 * The adapter and the static lookup share one mapping.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

enum class ChargeProgram(
    override val `value`: Int,
) : WireEnum
{
    DEFAULT_CHARGE_PROGRAM(0),

    INSTANT_CHARGE_PROGRAM(1),

    HOME_CHARGE_PROGRAM(2),

    WORK_CHARGE_PROGRAM(3),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChargeProgram> = object :
        EnumAdapter<ChargeProgram>(ChargeProgram::class, Syntax.PROTO_3,
        DEFAULT_CHARGE_PROGRAM)
        {
            override fun fromValue(`value`: Int): ChargeProgram? = ChargeProgram.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ChargeProgram? = when (value) {
            0 -> DEFAULT_CHARGE_PROGRAM
            1 -> INSTANT_CHARGE_PROGRAM
            2 -> HOME_CHARGE_PROGRAM
            3 -> WORK_CHARGE_PROGRAM
            else -> null
        }
    }
}
