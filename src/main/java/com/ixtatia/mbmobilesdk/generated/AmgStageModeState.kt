/*
 * Maps the five integer codes of a proto3 enum to Kotlin constants and back for the Wire library.
 * Each constant carries its wire number in value. fromValue turns a number into a constant, or
 * into null when the number is unknown. ADAPTER sends decoding through fromValue and uses
 * STAGING_NOT_ACTIVE (0) as the proto3 default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AmgStageModeState(
    override val value: Int
) : WireEnum {
    AMG_STAGE_MODE_STATE_STAGING_NOT_ACTIVE(0),
    AMG_STAGE_MODE_STATE_REVERTING_IN_PROGRESS(1),
    AMG_STAGE_MODE_STATE_TRANSFORMING_FINISHED_TRANSFORMED_POS(2),
    AMG_STAGE_MODE_STATE_TRANSFORMING_FINISHED_DEFAULT_POS(3),
    AMG_STAGE_MODE_STATE_TRANSFORMATION_ABORTED(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AmgStageModeState> = object : EnumAdapter<AmgStageModeState>(
            AmgStageModeState::class,
            Syntax.PROTO_3,
            AmgStageModeState.AMG_STAGE_MODE_STATE_STAGING_NOT_ACTIVE
        ) {
            override fun fromValue(value: Int): AmgStageModeState? = AmgStageModeState.fromValue(value)
        }

        /**
         * Returns null for any number outside 0 to 4, such as 5. ADAPTER hands that null back to
         * EnumAdapter, which then treats the number as not found.
         */
        @JvmStatic
        fun fromValue(value: Int): AmgStageModeState? = when (value) {
            0 -> AMG_STAGE_MODE_STATE_STAGING_NOT_ACTIVE
            1 -> AMG_STAGE_MODE_STATE_REVERTING_IN_PROGRESS
            2 -> AMG_STAGE_MODE_STATE_TRANSFORMING_FINISHED_TRANSFORMED_POS
            3 -> AMG_STAGE_MODE_STATE_TRANSFORMING_FINISHED_DEFAULT_POS
            4 -> AMG_STAGE_MODE_STATE_TRANSFORMATION_ABORTED
            else -> null
        }
    }
}
