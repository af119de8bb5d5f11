/*
 * Resolves the wash-and-pay base URL for a Stage, with a shared override taking precedence over
 * every stage when it is non-null.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.environment

import mercedesbenz.data.common.configuration.Stage

class WashAndPayBaseUrlProviderImpl : WashAndPayBaseUrlProvider {

    companion object {
        /** When set (e.g. a local backend), the base URL for every stage. */
        var baseUrlOverride: String? = null
    }

    override fun getBaseUrl(stage: Stage): String {
        // The override lives in the companion object, so setting it affects all instances until it
        // is reset to null.
        baseUrlOverride?.let { return it }
        // Any stage other than PROD falls back to the same URL as NON_PROD.
        return when(stage) {
            Stage.NON_PROD -> {
                "https://int.api.service.example/wnp/app-bff/v1/"
            }
            Stage.PROD -> {
                "https://api.service.example/wnp/app-bff/v1/"
            }
            else -> {
                "https://int.api.service.example/wnp/app-bff/v1/"
            }
        }
    }
}
