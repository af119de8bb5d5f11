/*
 * Throwable with an optional localized message and optional cause, carried by
 * ChargingSessionError.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

class ChargingSessionThrowable(
    localizedError: String?, throwable: Throwable?
) : Throwable(localizedError, throwable)
