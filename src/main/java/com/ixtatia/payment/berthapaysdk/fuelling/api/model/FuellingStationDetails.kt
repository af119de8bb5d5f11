/*
 * Holds a station's id, type and fueling detail, all non-null.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

data class FuellingStationDetails(val id: String,
                                  val type: String,
                                  val details: FillingStationFuelingDetail)
