package com.ixtatia.mycar.leafpage.newsflash.repository.remote.url

import mercedesbenz.data.common.configuration.Stage

/** A base URL read before each endpoint's own (the start command's local backend); null for the endpoint's. */
var newsFlashBaseUrlOverride: String? = null

internal enum class NewsFlashEndpoint(
    val nonProdBaseUrl: String,
    val prodBaseUrl: String
) {
    ECE(
        nonProdBaseUrl = "https://newsflash-nonprod.api.example/",
        prodBaseUrl = "https://newsflash.api.example/",
    ),

    AM(
        nonProdBaseUrl = "https://newsflash-nonprod.am.api.example/",
        prodBaseUrl = "https://newsflash.am.api.example/",
    );

    /**
     * Only NON_PROD selects the non-prod host. Every other stage falls through to the production
     * base URL.
     */
    fun getStageBaseUrl(stage: Stage): String {
        newsFlashBaseUrlOverride?.let { return it }
        return if (Stage.NON_PROD == stage) {
            nonProdBaseUrl
        } else {
            prodBaseUrl
        }
    }
}
