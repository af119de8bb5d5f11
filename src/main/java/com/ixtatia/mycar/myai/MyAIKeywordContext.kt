/*
 * Serializable wrapper for an optional keyword list whose default is null, not an empty list.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIKeywordContext(
    val keywordList: List<MyAIKeyword>? = null
)
