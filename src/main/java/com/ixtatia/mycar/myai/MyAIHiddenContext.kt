/*
 * Defines context codes, each tied to a fixed integer value used on the wire. There are two ways
 * in: from() maps a constant's exact name string to that constant, and the attached serializer
 * maps an integer back. Both fall back to UNKNOWN_DEFAULT_API (-1) for anything unrecognised, so
 * lookup never yields null or throws.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Serialized as the integer in value, not as the constant name.
 */
@Serializable(with = MyAIHiddenContextSerializer::class)
enum class MyAIHiddenContext(val value: Int) {
    IGNITION_LOCK(0),
    IGNITION_OFF(1),
    IGNITION_ACC(2),
    IGNITION_ON(3),
    IGNITION_START(4),
    VSL_LIVING(5),
    VSL_DRIVING(6),
    VLS_CHECK_IN(7),
    VLS_CHECK_OUT(8),
    VEHICLE_SPEED_0(9),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matching is exact and case-sensitive: "IGNITION_ON" gives IGNITION_ON, but "ignition_on"
         * gives UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIHiddenContext {
            return when (status) {
                MyAIHiddenContext.IGNITION_LOCK.name -> MyAIHiddenContext.IGNITION_LOCK
                MyAIHiddenContext.IGNITION_OFF.name -> MyAIHiddenContext.IGNITION_OFF
                MyAIHiddenContext.IGNITION_ACC.name -> MyAIHiddenContext.IGNITION_ACC
                MyAIHiddenContext.IGNITION_ON.name -> MyAIHiddenContext.IGNITION_ON
                MyAIHiddenContext.IGNITION_START.name -> MyAIHiddenContext.IGNITION_START
                MyAIHiddenContext.VSL_LIVING.name -> MyAIHiddenContext.VSL_LIVING
                MyAIHiddenContext.VSL_DRIVING.name -> MyAIHiddenContext.VSL_DRIVING
                MyAIHiddenContext.VLS_CHECK_IN.name -> MyAIHiddenContext.VLS_CHECK_IN
                MyAIHiddenContext.VLS_CHECK_OUT.name -> MyAIHiddenContext.VLS_CHECK_OUT
                MyAIHiddenContext.VEHICLE_SPEED_0.name -> MyAIHiddenContext.VEHICLE_SPEED_0
                else -> MyAIHiddenContext.UNKNOWN_DEFAULT_API
            }
        }

    }
}
