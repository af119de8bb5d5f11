/*
 * Sealed result of a charging-session request: either the caught error or the session.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession

internal sealed class SessionResponse {
    class ErrorResponse(val error: Throwable) : SessionResponse()

    class SuccessResponse(val session: ChargingSession) : SessionResponse()
}
