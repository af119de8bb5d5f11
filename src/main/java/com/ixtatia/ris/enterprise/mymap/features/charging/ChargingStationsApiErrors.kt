/*
 * Exception type for charging station API errors that carries a message, with a
 * bounding-box-too-big case.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

sealed class ChargingStationsApiErrors(message: String) : Exception(message) {
    class BoundingBoxTooBig(message: String) : ChargingStationsApiErrors(message)
}
