/*
 * Serializable pairing of a parameter name with its replacement text, both nullable and defaulting
 * to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITranslationParamSet(
    val param: String? = null,
    val replacement: String? = null
)
