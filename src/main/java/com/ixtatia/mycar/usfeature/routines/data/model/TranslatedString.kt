/*
 * Pairs a text value with its language and a type name.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class TranslatedString(
    val typeName: String,
    val value: String,
    val languageSkill: LanguageSkill
)
