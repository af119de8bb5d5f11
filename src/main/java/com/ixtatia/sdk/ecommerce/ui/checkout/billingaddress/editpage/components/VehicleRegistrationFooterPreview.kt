/*
 * Shows VehicleRegistrationFooter with a one-entry country map, position 0 selected and a
 * selection callback that does nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun VehicleRegistrationFooterPreview() {
    val billingAddressInputMap: Map<String, String> = mapOf(
        "" to "Country"
    )
    // Remembering the lambda keeps one instance across recompositions, so the footer gets the same
    // callback each time.
    val onVehicleRegistrationSpinnerSelectItem: (Int) -> Unit = remember { {} }
    VehicleRegistrationFooter(
        allowedRegistrationCountries = billingAddressInputMap,
        selectedPosition = 0,
        onSpinnerPositionChanged = onVehicleRegistrationSpinnerSelectItem
    )
}
