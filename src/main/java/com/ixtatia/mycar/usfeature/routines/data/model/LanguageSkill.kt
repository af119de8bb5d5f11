/*
 * Describes a skill in one language; only typeName is optional and defaults to null.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class LanguageSkill(
    val typeName: String? = null,
    val systemIdentifier: Int,
    val name: String,
    val languageCode: String,
)
