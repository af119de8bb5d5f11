/*
 * Groups a filling station, one of its pumps and an integer amount into one immutable value.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump

data class FuelingContext(
    val station: FillingStationDetails,
    val pump: FillingStationPump,
    val amount: Int
)
