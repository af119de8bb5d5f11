/*
 * Serializable holder of optional traffic-state and road-type lists, each null when its key is
 * absent.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAINavigationFeatureContext(

    val trafficState: List<MyAITrafficState>? = null,
    val roadType: List<MyAIRoadType>? = null
) {
}
