package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Log payload that holds skill activation records.
 */
@Serializable
data class MyAISkillActivationLog(
    /**
     * List of individual skill activation records.
     */
    val skillActivationRecords: List<MyAISkillActivationRecord>? = null
)
