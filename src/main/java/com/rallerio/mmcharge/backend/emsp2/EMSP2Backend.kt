package com.rallerio.mmcharge.backend.emsp2

import com.rallerio.mmcharge.backend.emspshared.createEMSPService

/**
 * The charging API at baseUrlString, called for the user of the credentials.
 */
class EMSP2Backend(baseUrlString: String, credentials: EMSP2BackendCredentials) {
    val api: EMSP2Api = createEMSPService(baseUrlString, credentials.headers, EMSP2Api::class.java)
}
