/*
 * Serializable range made of optional lower and higher MyAISpeed bounds, neither checked against
 * the other.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAISpeedRange(val lowerSpeed: MyAISpeed? = null, val higherSpeed: MyAISpeed? = null)
