/*
 * Hands placement of already measured children to a Measurer2, packaged as a placement-scope
 * lambda.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Place the measured children with Measurer2
 */
class PlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * placeableMap entries may be null; the map is handed over as it is.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
