/*
 * Exception with a fixed message signalling that no charging session is active.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

class NoActiveChargingSession : Exception("No active Charging Session") {
}
