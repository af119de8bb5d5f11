/*
 * Builds backend endpoint strings from a chosen region and stage. Each family maps its enums
 * through exhaustive when expressions, so a new enum value must be handled in every mapping. EMSP1
 * puts a stage suffix into a host that depends on the region. EMSP2 computes stage and region
 * fragments once per instance and combines them into API, query and MQTT broker addresses. The
 * constructors are internal, so only code in the same module creates environments.
 */
package com.rallerio.mmcharge.backend.environment

import com.rallerio.mmcharge.backend.emsp2.EMSP2Subscription
import com.rallerio.mmcharge.backend.emsp2.notification.MQTTConfig

sealed class BackendEnvironment {

    data class EMSP1 internal constructor(
        val region: EMSP1BackendRegion,
        val stage: EMSP1BackendStage
    ) : BackendEnvironment() {

        val baseUrlString: String
            get() {
                val forStage = when (stage) {
                    EMSP1BackendStage.Test -> "-test"
                    EMSP1BackendStage.Int -> "-int"
                    EMSP1BackendStage.Prod -> ""
                }
                return when (region) {
                    EMSP1BackendRegion.ECE -> "https://emsp-proxy$forStage.backend.example/"
                    EMSP1BackendRegion.AMAP -> "https://emsp-am-proxy$forStage.backend.example/"
                    EMSP1BackendRegion.China -> "https://emsp-cn-proxy$forStage.backend-cn.example/"
                }
            }
    }

    data class EMSP2 internal constructor(
        val region: EMSP2BackendRegion,
        val stage: EMSP2BackendStage
    ) : BackendEnvironment() {

        /**
         * These fragments are computed once at construction, while the URL getters below rebuild
         * their strings on every access.
         */
        private val micStageIdentifier = when (stage) {
            EMSP2BackendStage.NonProd -> "-nonprod"
            EMSP2BackendStage.Prod -> ""
        }

        private val regionIdentifier = when (region) {
            EMSP2BackendRegion.SouthCentralUs -> "southcentralus"
            EMSP2BackendRegion.WestEurope -> "westeurope"
            EMSP2BackendRegion.ChinaEast -> "chinaeast2"
        }

        /**
         * Stage prefix shared by the API host and the broker host.
         */
        private val stateIdentifier = when (stage) {
            EMSP2BackendStage.NonProd -> "test"
            EMSP2BackendStage.Prod -> "prod"
        }

        val baseUrlString: String
            get() =
                when (region) {
                    EMSP2BackendRegion.WestEurope, EMSP2BackendRegion.SouthCentralUs -> "https://$stateIdentifier-$regionIdentifier-apimgmt.azure-api.net/"
                    EMSP2BackendRegion.ChinaEast -> "https://$stateIdentifier-$regionIdentifier-apimgmt.azure-api.cn/"
                }

        val baseMicUrlString: String
            get() = when (region) {
                EMSP2BackendRegion.WestEurope -> "https://usc$micStageIdentifier.query.api.backend.example"
                EMSP2BackendRegion.SouthCentralUs -> "https://usc$micStageIdentifier.query.api.am.backend.example"
                EMSP2BackendRegion.ChinaEast -> "https://usc$micStageIdentifier.query.api.backend-cn.example"
            }

        private val hostName: String
            get() = when (region) {
                EMSP2BackendRegion.SouthCentralUs,
                EMSP2BackendRegion.WestEurope ->
                    "$stateIdentifier-$regionIdentifier-mosquitto.$regionIdentifier.azurecontainer.io"
                // The China host leaves the region fragment out of the first label, for example
                // "test-mosquitto.chinaeast2.azurecontainer.console.azure.cn".
                EMSP2BackendRegion.ChinaEast ->
                    "$stateIdentifier-mosquitto.$regionIdentifier.azurecontainer.console.azure.cn"
            }

        // The broker password is looked up by the broker's host name
        internal val mqttConfig: MQTTConfig
            get() = hostName.let { hostName ->
                MQTTConfig(
                    username = "app",
                    password = EMSP2Subscription.keys[hostName],
                    address = hostName,
                    port = 8883,
                    isSSLEnabled = true
                )
            }
    }
}
