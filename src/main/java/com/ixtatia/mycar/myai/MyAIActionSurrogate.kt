/*
 * Holds one action record whose fields are all nullable and default to null, so
 * kotlinx.serialization can decode JSON missing any key.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class MyAIActionSurrogate(
    val identifier: String? = null,
    val name: String? = null,
    val description: String? = null,
    val dataAffinity: MyAIDataAffinity? = null,
    val typeName: String? = null,
    val category: MyAIActionCategory? = null,
    val extendedObject: JsonObject? = null,
)
