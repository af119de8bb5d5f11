/*
 * Serializable trip time context whose transitive type is encoded through
 * MyAITripTransitiveTypeSerializer instead of the default serializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAITripTimeContext(
    val time: MyAITime? = null,
    @Serializable(with = MyAITripTransitiveTypeSerializer::class)
    val tripTransitiveType: MyAITripTransitiveType? = null
)
