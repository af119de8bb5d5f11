/*
 * Defines ignition states, each with an integer wire value. from() maps an exact constant name to
 * its constant and anything else to UNKNOWN_DEFAULT_API (-1), while the attached serializer does
 * the same for integers.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIIgnitionStatusSerializer::class)
enum class MyAIIgnitionStatus(val value: Int) {
    LOCK(0),
    OFF(1),
    ACC(2),
    ON(3),
    START(4),
    UNAVAILABLE(5),
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Case-sensitive exact match, so "acc" yields UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIIgnitionStatus {
            return when (status) {
                MyAIIgnitionStatus.UNAVAILABLE.name -> MyAIIgnitionStatus.UNAVAILABLE
                MyAIIgnitionStatus.LOCK.name -> MyAIIgnitionStatus.LOCK
                MyAIIgnitionStatus.OFF.name -> MyAIIgnitionStatus.OFF
                MyAIIgnitionStatus.ACC.name -> MyAIIgnitionStatus.ACC
                MyAIIgnitionStatus.ON.name -> MyAIIgnitionStatus.ON
                MyAIIgnitionStatus.START.name -> MyAIIgnitionStatus.START
                else -> MyAIIgnitionStatus.UNKNOWN_DEFAULT_API
            }
        }
    }
}
