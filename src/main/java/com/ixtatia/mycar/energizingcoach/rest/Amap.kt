/*
 * Maps the selected stage to an AMAP region base URL: only Stage.PROD gets the production host,
 * and every other stage gets the staging host.
 */
package com.ixtatia.mycar.energizingcoach.rest

import mercedesbenz.data.common.configuration.Stage

internal enum class Amap(val baseUrl: String) {
    NON_PROD("https://staging-amap.backend.example/"),
    PROD("https://amap.backend.example/")
    ;

    companion object {
        fun getBaseUrl(selectedStage: Stage): String = when (selectedStage) {
            Stage.PROD -> PROD.baseUrl
            else -> NON_PROD.baseUrl
        }
    }
}
