/*
 * Payment provider plus preferred SOC values at destination and charging stations.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.model.request

data class Settings(val paymentProvider: String, val preferredDestinationSOC: Int, val preferredChargingStationSOC: Int)
