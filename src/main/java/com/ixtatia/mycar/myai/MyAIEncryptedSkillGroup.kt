/*
 * Serializable holder for an optional list of encrypted skills, null when absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIEncryptedSkillGroup(
    val skillList: List<MyAIEncryptedSkill>? = null
)
