package com.ixtatia.mycar.screen.leafpage.zev.departuretime

/**
 * The EV assistant's setting of a vehicle ([Data.vin]) as the backend returns it; code "0" is success.
 */
data class DepartureTimeEvAssistantData(
    val code: String? = null,
    val message: String? = null,
    val data: Data = Data()
) {
    data class Data(val preconditionEnabled: Boolean = false, val vin: String? = null)
}
