package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.backend.emsp1.EMSP1BackendCredentials
import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendCredentials
import com.rallerio.mmcharge.backend.emsp2mic.MicBackendCredentials

/**
 * Who the requests are made for: the user's CIAM id and access token, in the form of each backend.
 */
class Credentials(val ciamId: String, val accessToken: String) {
    fun asEMSP1BackendCredentials() = EMSP1BackendCredentials(ciamId, accessToken)
    fun asEMSP2BackendCredentials() = EMSP2BackendCredentials(ciamId, accessToken)
    fun asMICBackendCredentials() = MicBackendCredentials(ciamId, accessToken)
}
