package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

/**
 * The EV assistant's setting for a vehicle as the backend returns it; code "0" is success.
 */
data class DepartureTimeEvAssistantData(
    val code: String? = null,
    val message: String? = null,
    val data: Data = Data()
) {
    data class Data(val precondEnabled: Boolean = false)
}
