/*
 * Wraps SkillItemMapper entries in one list named skills, with no JSON key override.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class SimplifiedSkillResponse(val skills: List<SkillItemMapper>)
