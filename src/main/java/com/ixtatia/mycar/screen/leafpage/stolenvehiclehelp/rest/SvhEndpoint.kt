package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest

import mercedesbenz.data.common.configuration.Stage

/**
 * Each region holds a base URL per stage. Both URLs end in "/", which Retrofit requires of a base
 * URL.
 */
enum class SvhEndpoint(val nonProdBaseUrl: String, val prodBaseUrl: String) {
    ECE(
            nonProdBaseUrl = "https://ece-nonprod.example/api/",
            prodBaseUrl = "https://ece-prod.example/api/"
    ),
    AM(
            nonProdBaseUrl = "https://am-nonprod.example/api/",
            prodBaseUrl = "https://am-prod.example/api/"
    );

    /**
     * The when has no else branch, so it must cover every Stage value. LOCAL shares the
     * non-production URL.
     */
    fun getStageBaseUrl(stage: Stage) = baseUrlOverride ?:
            when (stage) {
                Stage.LOCAL, Stage.NON_PROD -> nonProdBaseUrl
                Stage.PROD -> prodBaseUrl
            }

    companion object {
        /** A base URL of every region and stage (e.g. a local server's), read before the fixed ones when set. */
        var baseUrlOverride: String? = null
    }
}
