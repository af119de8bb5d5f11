package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The reservation link of the chain. A reservation is offered by the details' action buttons (itemReserve), so
 * this link adds no item and hands the list on.
 */
internal class ReserveChargingProvider(
    private val chargingPoint: ChargingPoint,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> =
        getNextProvider()?.provide(list) ?: list
}
