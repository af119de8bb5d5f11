package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The available settings for the smart air jet.
 * @property value The integer representation of this enum.
 * For property MyAISmartAirJetSetting_NONE the value 0
 * For property MyAISmartAirJetSetting_AllOnMe the value 1
 * For property MyAISmartAirJetSetting_Head the value 2
 * For property MyAISmartAirJetSetting_Chest the value 3
 * For property MyAISmartAirJetSetting_Equally the value 4
 * For property MyAISmartAirJetSetting_AwayFromMe the value 5
 */
@Serializable(with = MyAISmartAirJetSettingSerializer::class)
enum class MyAISmartAirJetSetting constructor(val value: Int) {
    /**
     * None
     */
    NONE(0),

    /**
     * All on me
     */
    ALL_ON_ME(1),

    /**
     * Head
     */
    HEAD(2),

    /**
     * Chest
     */
    CHEST(3),

    /**
     * Equally
     */
    EQUALLY(4),

    /**
     * Away from me
     */
    AWAY_FROM_ME(5),

    /**
     * Fallback used for default case when an unsupported value comes back from the API
     */
    UNKNOWN_DEFAULT_API(-1);

    /**
     * Exact, case-sensitive match on the constant name; any other string returns
     * UNKNOWN_DEFAULT_API. "NONE" maps to NONE (0), a real setting, which differs both from this
     * fallback and from a null setting in MyAISmartAirJetAction.
     */
    companion object {
        /**
         * Converts a string into the corresponding enum value.
         */
        fun from(status: String) = when (status) {
            "AWAY_FROM_ME" -> AWAY_FROM_ME
            "EQUALLY" -> EQUALLY
            "ALL_ON_ME" -> ALL_ON_ME
            "HEAD" -> HEAD
            "NONE" -> NONE
            "CHEST" -> CHEST
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
