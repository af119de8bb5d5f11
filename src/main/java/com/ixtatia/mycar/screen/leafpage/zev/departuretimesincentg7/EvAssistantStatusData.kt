/*
 * Pairs a vehicle identification number with a preconditioning-enabled flag.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

data class EvAssistantStatusData(
    val vin: String,
    val precondEnabled: Boolean
)
