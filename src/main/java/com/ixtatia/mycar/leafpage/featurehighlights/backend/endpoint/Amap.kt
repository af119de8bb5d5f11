/*
 * Holds the two marketing API base URLs for the AMAP region and picks one by stage: PROD gets the
 * production URL, and every other stage gets the non-production one.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.endpoint

import mercedesbenz.data.common.configuration.Stage

enum class Amap(val baseUrl: String) {
    NON_PROD(baseUrl = "https://nonprod.amap-api.example/marketing/v2/"),
    PROD(baseUrl = "https://prod.amap-api.example/marketing/v2/");

    companion object {
        fun getBaseUrl(selectedStage: Stage): String =
            when (selectedStage) {
                Stage.PROD -> PROD.baseUrl
                else -> NON_PROD.baseUrl
            }
    }
}
