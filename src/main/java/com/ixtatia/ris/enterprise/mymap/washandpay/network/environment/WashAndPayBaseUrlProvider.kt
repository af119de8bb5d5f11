/*
 * Maps a Stage to the base URL used for wash-and-pay requests.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.environment

import mercedesbenz.data.common.configuration.Stage

interface WashAndPayBaseUrlProvider {
    fun getBaseUrl(stage: Stage): String
}
