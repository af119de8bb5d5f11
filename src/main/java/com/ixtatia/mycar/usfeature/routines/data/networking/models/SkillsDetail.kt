package com.ixtatia.mycar.usfeature.routines.data.networking.models

import com.ixtatia.mycar.myai.MyAIActionType

/**
 * Describes details for a skill category.
 *
 * @param image the image of the category, if any
 * @param description static description for the skill category
 * @param category skill category
 */
data class SkillsDetail(
    val image: Int?,
    val description: String,
    val category: MyAIActionType
)
