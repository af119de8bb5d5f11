/*
 * Groups a station's flat prices into separate general, parking and charging cost lists.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class StationPricingData(
    val generalCosts: List<FlatPricingData>,
    val parkingCosts: List<FlatPricingData>,
    val chargingCosts: List<FlatPricingData>
)
