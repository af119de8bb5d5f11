package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A context value to transmit data.
 */
@Serializable(with = MyAIContextSerializer::class)
data class MyAIContext(

    val extendedObject: JsonObject? = null,

    val extended: Any? = null,

    val identifier: String? = null,

    /**
     * The name of the context
     */
    val name: String? = null,

    /**
     * An optional further description of the context
     */
    val description: String? = null,

    /**
     * Optional category
     */
    val category: MyAIContextCategory? = null,

    val isActive: Boolean? = null,

    /**
     * True if this context shouldn't be used as a default context.
     */
    val isHidden: Boolean? = null,

    val dataAffinity: MyAIDataAffinity? = null,

    val typeName: String? = null
)
