/*
 * Carries an optional sunshade position, encoded by MyAIPositionSerializer; if the field is
 * missing on decode, the value is null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISunshadeAction(
    @Serializable(with = MyAIPositionSerializer::class)
    val position: MyAIPosition? = null
)
