/*
 * A link of the detail provider chain that appends the availability prognosis item only under two
 * conditions: the charging point has stations, and the prognosis feature is visible. It passes the
 * list to the next provider in either case.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** Adds the availability prognosis (popular times) of a point with stations, when that feature is on. */
internal class PopularTimesProvider(
    private val availabilityPrognosis: AvailabilityPrognosis,
    private val chargingPoint: ChargingPoint,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        // Both conditions must hold. For example, zero stations with the feature on leaves the
        // list unchanged, and so does a point with stations but the feature off.
        if (chargingPoint.stations.isNotEmpty() &&
            featureVisibilityCheckerAbstraction.isFeatureVisible(FeatureIDs.LD_CHARGING_AVAILABILITY_PROGNOSIS)
        ) {
            list.add(availabilityPrognosis)
        }
        // The list moves on whether or not an item was added, so later links still run.
        return getNextProvider()?.provide(list) ?: list
    }
}
