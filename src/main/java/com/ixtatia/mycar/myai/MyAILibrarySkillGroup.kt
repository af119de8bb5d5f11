/*
 * Serializable pair of optional category and skill lists, where a missing field decodes as null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAILibrarySkillGroup(
    val categoryList: List<MyAILibraryCategory>? = null,
    val skillList: List<MyAILibrarySkill>? = null
)
