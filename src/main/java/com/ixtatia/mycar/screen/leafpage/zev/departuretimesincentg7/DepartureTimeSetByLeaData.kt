package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

/**
 * Whether the EV assistant (the learned departure time) set the given departure; code "0" is
 * success.
 */
data class DepartureTimeSetByLeaData(
    val code: String? = null,
    val message: String? = null,
    val data: Data = Data()
) {
    data class Data(val hasSetDepartureTime: Boolean = false)
}
