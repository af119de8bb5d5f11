package com.ixtatia.sdk.ecommerce.network

import com.ixtatia.sdk.ecommerce.network.environment.Environment
import com.ixtatia.sdk.ecommerce.network.stage.EcomRegion
import com.ixtatia.sdk.ecommerce.network.stage.EcomStage

/**
 * A stage of the shop's service layer in a region: its base URL per environment and the
 * analytics stream (Firebase app id and Measurement Protocol secret) that its events go to.
 */
data class ServiceLayerStage(
    val stage: EcomStage,
    val region: EcomRegion
) {
    val firebaseAppId: String
        get() = "ecom-${region.name.lowercase()}-${stage.name.lowercase()}"

    val apiSecret: String
        get() = ""

    /**
     * The service layer's base URL; [baseUrlOverride] (a setting) points every stage at another
     * host, e.g. a local server.
     */
    fun url(environment: Environment): String = baseUrlOverride ?: buildString {
        append("https://shop-").append(region.name.lowercase())
        if (stage != EcomStage.PROD) append('-').append(stage.name.lowercase())
        if (environment != Environment.PROD) append('-').append(environment.name.lowercase())
        append(".example/")
    }

    companion object {
        val NO_OP = ServiceLayerStage(EcomStage.NO_OP, EcomRegion.NO_OP)

        /** When set, the base URL of every stage (ending in '/'). */
        @Volatile
        var baseUrlOverride: String? = null
    }
}
