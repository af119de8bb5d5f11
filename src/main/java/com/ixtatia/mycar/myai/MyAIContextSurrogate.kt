/*
 * Holds a context record for kotlinx.serialization: every field is nullable with a null default,
 * so decoding tolerates absent keys, and extendedObject keeps arbitrary JSON untyped.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class MyAIContextSurrogate(
    val identifier: String? = null,
    val name: String? = null,
    val description: String? = null,
    val category: MyAIContextCategory? = null,
    val isActive: Boolean? = null,
    val isHidden: Boolean? = null,
    val dataAffinity: MyAIDataAffinity? = null,
    val typeName: String? = null,
    val extendedObject: JsonObject? = null
)
