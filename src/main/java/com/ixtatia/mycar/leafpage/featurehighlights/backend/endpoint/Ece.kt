/*
 * Holds the ECE region's two marketing API base URLs and picks one by stage: PROD gets the
 * production URL, and any other stage gets the non-production one.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.endpoint

import mercedesbenz.data.common.configuration.Stage

enum class Ece(val baseUrl: String) {
    NON_PROD(baseUrl = "https://nonprod.ece-api.example/marketing/v2/"),
    PROD(baseUrl = "https://prod.ece-api.example/marketing/v2/");

    companion object {
        fun getBaseUrl(selectedStage: Stage): String =
            when (selectedStage) {
                Stage.PROD -> PROD.baseUrl
                else -> NON_PROD.baseUrl
            }
    }
}
