/*
 * Serializable pair of keyword text and its language, each optional, defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIKeyword(
    val keyword: String? = null,
    val language: MyAILanguage? = null
)
