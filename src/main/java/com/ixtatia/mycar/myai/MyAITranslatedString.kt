/*
 * Serializable holder of an optional text value and its language; missing fields decode as null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITranslatedString(
    val value: String? = null,
    val language: MyAILanguage? = null
)
