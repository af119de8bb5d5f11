/*
 * Serializable language entry whose three fields all default to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when a field is absent.
 */
@Serializable
data class MyAILanguage(
    val systemIdentifier: Int? = null,
    val name: String? = null,
    val languageCode: String? = null
)
