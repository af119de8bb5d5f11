package com.rallerio.mmcharge.backend.emsp1

import com.rallerio.mmcharge.backend.emspshared.createEMSPService

/**
 * The billing proxy at baseUrlString, called for the user of the credentials.
 */
class EMSP1Backend(baseUrlString: String, credentials: EMSP1BackendCredentials) {
    val api: EMSP1Api = createEMSPService(baseUrlString, credentials.headers, EMSP1Api::class.java)
}
