/*
 * Supplies the current bearer token from IngressRepository, or an empty string when none exists.
 */
package com.ixtatia.mycar.aftersales.data.network

import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken

class AftersalesApiToken {
    /**
     * Refreshes first, so callers get a current token rather than a stale one.
     */
    internal suspend fun getBearerToken(): String = IngressRepository.getRefreshedToken().getBearerToken().orEmpty()
}
