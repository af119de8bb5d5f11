/*
 * Lists the energizing comfort programs, each tied to an integer code.
 * MyAIEnergizingComfortProgramSerializer writes and reads that code in place of the constant name.
 * The from function maps a name string to its constant. Both paths fall back to
 * UNKNOWN_DEFAULT_API for input they don't recognise.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Routes serialization through the custom serializer, so encoded data carries the integer value,
 * for example POWER_NAP as 6.
 */
@Serializable(
    with = MyAIEnergizingComfortProgramSerializer::class
)
enum class MyAIEnergizingComfortProgram(val value: Int) {
    REFRESHMENT(0),
    ACTIVATION(1),
    ACTIVE_RELAXATION(2),
    WHOLESOME_WARMTH(3),
    ENJOYMENT(4),
    WELL_BEING(5),
    POWER_NAP(6),
    ENERGIZING_TIPS(7),
    NATURE_CONNECT_1(8),
    NATURE_CONNECT_2(9),
    NATURE_CONNECT_3(10),
    NATURE_CONNECT_4(11),
    ANTI_KINETOSIS(12),
    PERFORMANCE(13),
    BIOFEEDBACK(14),
    TRAINING_MUSCULE_ACTIVATION(15),
    TRAINING_MUSCULE_RELAXATION(16),
    TRAINING_BALANCE(17),
    ENERGIZING_TIPS_HEAD(18),
    ENERGIZING_TIPS_SHOULDER(19),
    ENERGIZING_TIPS_UPPER_BACK(20),
    ENERGIZING_TIPS_LOWER_BACK(21),
    ENERGIZING_TIPS_PELVIS(22),
    /**
     * UNKNOWN is an explicit code arriving as 255, separate from the fallback below.
     */
    UNKNOWN(255),
    /**
     * Returned by from and deserialize for any unmatched name or code, for example
     * from("power_nap"), since name matching is case-sensitive.
     */
    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Matches constant names exactly and case-sensitively. Empty or unlisted strings give
         * UNKNOWN_DEFAULT_API rather than throwing as valueOf would.
         */
        fun from(status: String): MyAIEnergizingComfortProgram = when (status) {
            "REFRESHMENT" -> REFRESHMENT
            "ACTIVATION" -> ACTIVATION
            "ACTIVE_RELAXATION" -> ACTIVE_RELAXATION
            "WHOLESOME_WARMTH" -> WHOLESOME_WARMTH
            "ENJOYMENT" -> ENJOYMENT
            "WELL_BEING" -> WELL_BEING
            "POWER_NAP" -> POWER_NAP
            "ENERGIZING_TIPS" -> ENERGIZING_TIPS
            "NATURE_CONNECT_1" -> NATURE_CONNECT_1
            "NATURE_CONNECT_2" -> NATURE_CONNECT_2
            "NATURE_CONNECT_3" -> NATURE_CONNECT_3
            "NATURE_CONNECT_4" -> NATURE_CONNECT_4
            "ANTI_KINETOSIS" -> ANTI_KINETOSIS
            "PERFORMANCE" -> PERFORMANCE
            "BIOFEEDBACK" -> BIOFEEDBACK
            "TRAINING_MUSCULE_ACTIVATION" -> TRAINING_MUSCULE_ACTIVATION
            "TRAINING_MUSCULE_RELAXATION" -> TRAINING_MUSCULE_RELAXATION
            "TRAINING_BALANCE" -> TRAINING_BALANCE
            "ENERGIZING_TIPS_HEAD" -> ENERGIZING_TIPS_HEAD
            "ENERGIZING_TIPS_SHOULDER" -> ENERGIZING_TIPS_SHOULDER
            "ENERGIZING_TIPS_UPPER_BACK" -> ENERGIZING_TIPS_UPPER_BACK
            "ENERGIZING_TIPS_LOWER_BACK" -> ENERGIZING_TIPS_LOWER_BACK
            "ENERGIZING_TIPS_PELVIS" -> ENERGIZING_TIPS_PELVIS
            "UNKNOWN" -> UNKNOWN
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
