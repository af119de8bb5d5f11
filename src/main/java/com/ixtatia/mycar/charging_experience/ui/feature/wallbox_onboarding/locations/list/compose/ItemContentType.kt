package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation

/**
 * Resolves the content type of the list item at the given index.
 */
internal class ItemContentType(
    private val contentType: (ChargingLocation) -> Any?,
    private val items: List<ChargingLocation>,
) : (Int) -> Any? {

    /**
     * index must lie within items; items returning equal content types can reuse each other's
     * composition.
     */
    override fun invoke(
        index: Int,
    ): Any? = contentType.invoke(items[index])
}
