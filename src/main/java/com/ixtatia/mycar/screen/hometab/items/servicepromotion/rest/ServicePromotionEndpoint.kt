package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest

import mercedesbenz.data.common.configuration.Stage

enum class ServicePromotionEndpoint(val nonProdBaseUrl: String, val prodBaseUrl: String) {

    ECE("https://staging.promotions.example/marketing/", "https://promotions.example/marketing/");

    /**
     * Every stage other than NON_PROD gets the production URL.
     */
    fun getStageBaseUrl(stage: Stage): String {
        baseUrlOverride?.let { return it }
        return if (Stage.NON_PROD == stage) {
            this.nonProdBaseUrl
        } else {
            this.prodBaseUrl
        }
    }

    companion object {
        /**
         * When set, the promotions are fetched from this base URL (e.g. a backend on this machine) instead of the
         * stage's host.
         */
        var baseUrlOverride: String? = null
    }
}
