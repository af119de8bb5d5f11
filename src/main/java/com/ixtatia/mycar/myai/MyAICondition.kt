/*
 * Pairs an optional property binding with an optional comparison operator, and both default to
 * null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAICondition(
    val propertyBinding: MyAIPropertyBinding? = null,
    val comparisonOperator: MyAIComparisonOperator? = null
)
