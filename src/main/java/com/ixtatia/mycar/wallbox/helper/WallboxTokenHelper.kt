/*
 * Fetches a refreshed token and returns its bearer form, or an empty string when none results.
 */
package com.ixtatia.mycar.wallbox.helper

import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken

class WallboxTokenHelper {
    suspend fun getBearerToken(): String {
        return IngressRepository.getRefreshedToken().getBearerToken().orEmpty()
    }
}
