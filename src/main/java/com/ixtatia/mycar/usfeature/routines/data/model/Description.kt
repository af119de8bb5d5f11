/*
 * Pairs a text value with its LanguageSkill in one immutable data holder.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class Description(
    val value: String,
    val languageSkill: LanguageSkill
)
