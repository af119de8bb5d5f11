/*
 * Records one skill activation: its time, skill, overall result and per-action records, each
 * defaulting to null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISkillActivationRecord(
    val timestampActivated: String? = null,
    val skillIdentifier: String? = null,
    val skillActivationResult: MyAISkillActivationResult? = null,
    val actionResults: List<MyAIActionActivationRecord>? = null
)
