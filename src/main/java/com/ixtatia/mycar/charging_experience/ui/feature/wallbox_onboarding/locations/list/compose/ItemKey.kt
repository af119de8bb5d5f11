package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation

/**
 * Resolves the key of the list item at the given index.
 */
internal class ItemKey(
    private val key: (ChargingLocation) -> Any,
    private val items: List<ChargingLocation>,
) : (Int) -> Any {

    /**
     * index must lie within items or the lookup throws; Compose requires each returned key to be
     * unique.
     */
    override fun invoke(
        index: Int,
    ): Any = key.invoke(items[index])
}
