/*
 * Decodes an object naming a service and one of its properties. Either key may be absent, which
 * yields null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyAIPropertyBinding(

    @SerialName(value = "serviceName")
    val serviceName: String? = null,

    @SerialName(value = "propertyName")
    val propertyName: String? = null
)
