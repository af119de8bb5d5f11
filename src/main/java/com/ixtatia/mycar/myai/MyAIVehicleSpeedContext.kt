/*
 * A speed condition whose fields all default to null, so absent keys decode without error;
 * comparisonOperator uses its own serializer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIVehicleSpeedContext(
    @Serializable(with = MyAIComparisonOperatorSerializer::class)
    val comparisonOperator: MyAIComparisonOperator? = null,
    val speed: MyAISpeed? = null,
    val speedRange: MyAISpeedRange? = null
)
