package com.ixtatia.mycar.aftersales.data.network

import mercedesbenz.data.common.configuration.Stage

private const val URL_BACKEND_PRODUCTION = "https://api.service.example/"

private const val URL_BACKEND_INTERNAL = "https://int.api.service.example/"

class AftersalesStageConfig(private val stage: Stage) {

    fun getBaseUrl(): String {
        baseUrlOverride?.let { return it }
        // Only NON_PROD and LOCAL use the internal backend, and every other stage falls through to
        // production.
        return if (arrayOf(Stage.NON_PROD, Stage.LOCAL).contains(stage)) {
            URL_BACKEND_INTERNAL
        } else {
            URL_BACKEND_PRODUCTION
        }
    }

    companion object {
        /**
         * When set, the aftersales requests go to this base URL (e.g. a backend on this machine) instead of the
         * stage's host.
         */
        var baseUrlOverride: String? = null
    }
}
