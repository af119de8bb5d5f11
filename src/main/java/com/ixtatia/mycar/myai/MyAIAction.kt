/*
 * Holds one action's descriptive fields, all nullable and defaulting to null, so an instance can
 * carry any subset of them.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Encoding goes through MyAIActionSerializer instead of the generated serializer.
 */
@Serializable(with = MyAIActionSerializer::class)
data class MyAIAction(val extendedObject: JsonObject? = null,
                      val extended: Any? = null,
                      val identifier: String? = null,
                      val name: String? = null,
                      val description: String? = null,
                      val dataAffinity: MyAIDataAffinity? = null,
                      val typeName: String? = null,
                      val category: MyAIActionCategory? = null) {
}
