/*
 * Bundles template and routine skill responses, simplified skill and routine lists, and template
 * images; every field defaults to null or empty.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class SkillsContent(
    val templateSkillResponse: SkillsResponse? = null,
    val routinesSkillResponse: List<Skill>? = null,
    val skillList: SimplifiedSkillResponse? = null,
    val routinesList: SimplifiedSkillResponse? = null,
    val templateImage: List<TemplateImage> = emptyList()
)
