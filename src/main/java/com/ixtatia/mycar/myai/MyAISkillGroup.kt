/*
 * Wraps a skill list for serialization; the list is null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISkillGroup(
    val skillList: List<MyAISkill>? = null,
)
