/*
 * Serializable pairing of a skill with its library metadata, both optional.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAILibrarySkill(
    val skill: MyAISkill? = null,
    val metadata: MyAILibrarySkillMetadata? = null
)
