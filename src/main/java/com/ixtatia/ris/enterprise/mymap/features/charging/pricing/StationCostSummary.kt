/*
 * Pairs a station's pricing data with per-EVSE estimated cost lists.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

data class StationCostSummary(val stationPricing: StationPricingData,
                              val estimatedCosts: List<EstimatedCostsForEvse>)
