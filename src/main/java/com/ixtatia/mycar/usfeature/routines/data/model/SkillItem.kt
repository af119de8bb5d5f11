/*
 * Pairs one Skill with its Metadata; data class equality compares both parts.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class SkillItem(val skill: Skill, val metadata: Metadata)
