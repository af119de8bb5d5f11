package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.backend.emspshared.createEMSPService

/**
 * The query service at baseUrlString, called for the user of the credentials.
 */
class MicBackend(baseUrlString: String, credentials: MicBackendCredentials) {
    val api: MicApi = createEMSPService(baseUrlString, credentials.headers, MicApi::class.java)
}
