/*
 * Serializable action that cancels route guidance, with an optional reason defaulting to null.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAICancelRouteGuidanceAction (val reason: String? = null)
