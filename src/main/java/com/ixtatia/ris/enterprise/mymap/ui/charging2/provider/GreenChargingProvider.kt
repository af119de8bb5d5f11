package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The green charging link of the chain. Green charging is shown by the availability item of the details' header
 * (isGreenCharging), so this link adds no item and hands the list on.
 */
internal class GreenChargingProvider(
    private val chargingPoint: ChargingPoint,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> =
        getNextProvider()?.provide(list) ?: list
}
